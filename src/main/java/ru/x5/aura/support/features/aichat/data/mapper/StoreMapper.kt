/*
 * Builds the user store domain model from either stored store info or an org unit, resolving the
 * network code through CommercialNetworkTypeMapper.
 */
package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.domain.model.UserStoreDomainModel
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo

object StoreMapper {
    /**
     * An unknown or missing network code gives a null commercialNetwork.
     */
    operator fun invoke(storeInfo: StoreInfo) = UserStoreDomainModel(
        id = storeInfo.id,
        sapCode = storeInfo.sapCode,
        name = storeInfo.name,
        commercialNetwork = CommercialNetworkTypeMapper(storeInfo.commercialNetwork)
    )

    /**
     * Callers must pass an OrgUnit.Store, because any other OrgUnit fails the cast with
     * ClassCastException.
     */
    operator fun invoke(orgUnit: OrgUnit) = UserStoreDomainModel(
        id = orgUnit.id,
        name = orgUnit.name,
        sapCode = (orgUnit as OrgUnit.Store).sapCode,
        commercialNetwork = CommercialNetworkTypeMapper(orgUnit.commercialNetwork)
    )
}
