package app.init

import app.bootstrap.log.Logger
import com.cyvofen.core.gson.FixDoubleAdatper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.ObjectTypeAdapter
import com.google.gson.ToNumberPolicy
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object GsonFactory : (Scope, DefinitionParameters) -> Gson {
    override fun invoke(scope: Scope, params: DefinitionParameters): Gson {
        return GsonBuilder()
                .create().also {
                    try {
                        // If any reflective step throws, the error is logged and the unmodified
                        // Gson is still returned.
                        val field = Gson::class.java.getDeclaredField("factories").apply {
                            isAccessible = true
                        }
                        // Clearing FINAL in the field's access flags lets the later set replace
                        // its value (ART's Field has accessFlags; a JVM's has none and sets a final
                        // instance field once it is accessible).
                        runCatching { Field::class.java.getDeclaredField("accessFlags") }.getOrNull()?.apply {
                            isAccessible = true
                        }?.setInt(field, field.modifiers and Modifier.FINAL.inv())

                        val factories = field.get(it) as List<Any>
                        // Replace Gson's built-in ObjectTypeAdapter factory with FixDoubleAdatper's
                        field.set(it,
                                factories.mapIndexed { i, f ->
                                    if (f == ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE)) {
                                        // Other entries keep their positions, so the list order is
                                        // unchanged.
                                        FixDoubleAdatper.FACTORY
                                    } else f
                                }
                        )
                    } catch (e: Exception) {
                        Logger.errorWithStack("createGson", "", e)
                    }
                }
    }
}
