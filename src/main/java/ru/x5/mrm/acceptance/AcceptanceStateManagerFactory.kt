/*
 * Supplies an AcceptanceStateManager built with the ResourceDelegate found in the given Koin
 * scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceStateManager
import ru.x5.mrm.resources.ResourceDelegate

class AcceptanceStateManagerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The result is declared as Any, so callers see no concrete type without a cast.
        return AcceptanceStateManager(
            scope.get<ResourceDelegate>(),
        )
    }
}
