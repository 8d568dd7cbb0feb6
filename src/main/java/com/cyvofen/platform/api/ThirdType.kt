/*
 * Marker for third-party type Int parameters; SOURCE retention drops it after compilation.
 */
package com.cyvofen.platform.api

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class ThirdType
