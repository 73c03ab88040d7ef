/*
 * Assembles a CartComponentRepositoryImpl by resolving six dependencies from the Koin scope: four
 * API interfaces plus the basket and store RAM sources. Whether those RAM sources are shared with
 * other repositories depends on how they are registered in the scope, not on this code.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.OrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.TshdBasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.basket.BasketRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.basket.CartComponentRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource

object CartComponentRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Argument order must match the constructor, the parameters are unused, and a missing
     * definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        CartComponentRepositoryImpl(
            scope.get<BasketApi>(),
            scope.get<OrderApi>(),
            scope.get<AutoOrderApi>(),
            scope.get<TshdBasketApi>(),
            scope.get<BasketRamSource>(),
            scope.get<StoreRamSource>()
        )
}
