/*
 * Builds a StoreRepositoryImpl from the scope's StoreApi, StoreInfoStorage, UserInfoStorage and
 * StoreRamSource. It takes both storage types directly, while StoreRamSourceFactory also builds a
 * StoreRamSource from those same two storage types.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.StoreApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.StoreRepositoryImpl

object StoreRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments follow the constructor's order, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        StoreRepositoryImpl(
            scope.get<StoreApi>(),
            scope.get<StoreInfoStorage>(),
            scope.get<UserInfoStorage>(),
            scope.get<StoreRamSource>()
        )
}
