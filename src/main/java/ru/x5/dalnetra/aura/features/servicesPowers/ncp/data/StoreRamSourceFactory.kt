/*
 * Builds a StoreRamSource from the StoreInfoStorage and UserInfoStorage held in the Koin scope;
 * the order, store and cart factories in this package all resolve StoreRamSource.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource

object StoreRamSourceFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        StoreRamSource(
            scope.get<StoreInfoStorage>(),
            scope.get<UserInfoStorage>()
        )
}
