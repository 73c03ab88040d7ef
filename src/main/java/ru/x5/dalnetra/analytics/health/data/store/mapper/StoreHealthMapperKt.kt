/*
 * Flattens the nested store of a store health response into a domain model. A missing store makes
 * every field null.
 */
package ru.x5.dalnetra.analytics.health.data.store.mapper

import ru.x5.dalnetra.analytics.health.data.store.model.StoreHealthResponse
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthModel

fun StoreHealthResponse.toDomain() = StoreHealthModel(
    sapCode = store?.sapCode,
    name = store?.name,
    score = store?.score,
)
