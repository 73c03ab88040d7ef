/*
 * Builds an InfoCenterRepositoryImpl whose only dependency is the StoreInfoStorage in the Koin
 * scope; no API client is resolved here, and the parameters are ignored.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.InfoCenterRepositoryImpl

object InfoCenterRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        InfoCenterRepositoryImpl(
            scope.get<StoreInfoStorage>()
        )
}
