/*
 * Builds a domain StoreGroup from a stored StoreGroupInfo record, passing the group-type and
 * commercial-network codes to their mappers, which return null for unrecognised values.
 */
package ru.x5.dalnetra.aura.common.features.store.data.mapper

import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroup
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.model.StoreGroupInfo

internal object StoreGroupInfoMapper {

    operator fun invoke(inputValue: StoreGroupInfo): StoreGroup {
        // A null name becomes an empty title.
        return StoreGroup(
            id = inputValue.mrmId,
            ouSourceId = inputValue.ouSourceId,
            title = inputValue.name.orEmpty(),
            type = StoreGroupTypeMapper(inputValue.groupType),
            commercialNetwork =
                CommercialNetworkTypeMapper(inputValue.commercialNetwork),
        )
    }
}
