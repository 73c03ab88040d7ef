/*
 * Copies a store selection response into StoreSelectModel, passing id, SAP id, name and address
 * through unchanged.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.model.StoreSelectResponse
import ru.x5.dalnetra.analytics.health.domain.model.StoreSelectModel

public fun StoreSelectResponse.toDomain(): StoreSelectModel {
    return StoreSelectModel(
        id = id,
        sapId = sapId,
        name = name,
        address = address,
    )
}
