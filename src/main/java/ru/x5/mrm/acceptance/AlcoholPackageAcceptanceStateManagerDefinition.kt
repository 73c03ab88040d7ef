/*
 * Supplies Koin with an AlcoholPackageAcceptanceStateManager built on the ResourceDelegate
 * resolved from the calling scope. It follows the same pattern as the other state manager
 * definitions.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.AlcoholPackageAcceptanceStateManager
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholPackageAcceptanceStateManagerDefinition : Function2<Scope, ParametersHolder, AlcoholPackageAcceptanceStateManager> {
    override fun invoke(it: Scope, p: ParametersHolder): AlcoholPackageAcceptanceStateManager {
        return AlcoholPackageAcceptanceStateManager(it.get<ResourceDelegate>())
    }
}
