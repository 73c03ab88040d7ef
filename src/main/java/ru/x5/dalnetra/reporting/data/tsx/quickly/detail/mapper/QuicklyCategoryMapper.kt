/*
 * Converts a data-layer category response into the domain QuicklyCategory by copying all nine
 * fields unchanged; being a function object, it can be passed directly to map.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.model.QuicklyCategoryResponse
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyCategory

object QuicklyCategoryMapper : (QuicklyCategoryResponse) -> QuicklyCategory {

    override fun invoke(response: QuicklyCategoryResponse) = QuicklyCategory(
        orderId = response.orderId,
        rto = response.rto,
        creationDate = response.creationDate,
        pickingSpeed = response.pickingSpeed,
        productsTotal = response.productsTotal,
        stars = response.stars,
        statusName = response.statusName,
        pickingQuality = response.pickingQuality,
        collector = response.collector
    )
}
