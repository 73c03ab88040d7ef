/*
 * Supplies Koin with an AlcoholBoxAcceptanceStateManager that receives a ResourceDelegate resolved
 * from the calling scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.AlcoholBoxAcceptanceStateManager
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholBoxAcceptanceStateManagerDefinition : Function2<Scope, ParametersHolder, AlcoholBoxAcceptanceStateManager> {
    override fun invoke(it: Scope, p: ParametersHolder): AlcoholBoxAcceptanceStateManager {
        // The delegate is the only constructor argument. If the scope has no ResourceDelegate
        // definition, get fails here.
        return AlcoholBoxAcceptanceStateManager(it.get<ResourceDelegate>())
    }
}
