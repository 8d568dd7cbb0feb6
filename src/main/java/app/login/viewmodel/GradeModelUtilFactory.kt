/*
 * Supplies a new GradeModelUtil each time it is invoked, needing nothing from the scope or the
 * parameters.
 */
package app.login.viewmodel

import grade.model.GradeModelUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GradeModelUtilFactory : Function2<Scope, DefinitionParameters, GradeModelUtil> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GradeModelUtil {
        return GradeModelUtil()
    }
}
