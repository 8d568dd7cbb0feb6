package common.base.model.annotation

/**
 * Marks a model that is serialized to or from JSON, so its members keep their names.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class SerializableModel
