/*
 * Converts store group info from the API response to the domain model, and from the domain model
 * to the storage model. Both conversions are extensions named toStoreGroupInfo and differ only by
 * their receiver.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.model.StoreGroupInfo
import ru.x5.dalnetra.aura.features.configuration.data.api.model.StoreGroupInfoResponse
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

/**
 * Returns null unless both mrmId and commercialNetwork are present. The null check smart-casts
 * them, so they can be passed on as non-null values.
 */
internal fun StoreGroupInfoResponse.toStoreGroupInfo(): Configuration.StoreGroupInfo? = if (mrmId != null && commercialNetwork != null) {
    Configuration.StoreGroupInfo(
        mrmId = mrmId.toLong(),
        groupType = groupType,
        name = name,
        parentMrmId = parentMrmId,
        sapId = sapId,
        type = type,
        commercialNetwork = commercialNetwork,
        ouSourceId = ouSourceId,
    )
} else {
    null
}

/**
 * The domain sapId is stored under the name sapCode. All other fields keep their names.
 */
internal fun Configuration.StoreGroupInfo.toStoreGroupInfo(): StoreGroupInfo = StoreGroupInfo(
    mrmId = mrmId,
    name = name,
    parentMrmId = parentMrmId,
    groupType = groupType,
    sapCode = sapId,
    type = type,
    commercialNetwork = commercialNetwork,
    ouSourceId = ouSourceId,
)
