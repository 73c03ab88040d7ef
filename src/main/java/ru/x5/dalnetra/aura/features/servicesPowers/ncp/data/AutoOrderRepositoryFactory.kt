/*
 * Builds an AutoOrderRepositoryImpl from the scope's AutoOrderApi, as a Function2 of Scope and
 * ParametersHolder, the shape Koin uses for definitions.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.AutoOrderRepositoryImpl

object AutoOrderRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Parameters are ignored, so the result depends only on what the scope holds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AutoOrderRepositoryImpl(
            scope.get<AutoOrderApi>()
        )
}
