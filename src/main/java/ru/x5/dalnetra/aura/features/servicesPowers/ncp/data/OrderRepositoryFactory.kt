/*
 * Builds an OrderRepositoryImpl from the scope's OrderApi and StoreRamSource, the same two types
 * that CartComponentRepositoryFactory also resolves for its repository.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.OrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.OrderRepositoryImpl

object OrderRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * ParametersHolder is unused, and both dependencies are looked up in the scope on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        OrderRepositoryImpl(
            scope.get<OrderApi>(),
            scope.get<StoreRamSource>()
        )
}
