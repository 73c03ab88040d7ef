/*
 * Copies each of the seven fields of a deserialized QuicklyResponse into the domain Quickly model
 * by name, with no conversion, so null values pass through unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.model.QuicklyResponse
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.model.Quickly

/**
 * As a singleton function object it can be passed directly wherever a (QuicklyResponse) -> Quickly
 * function is expected.
 */
object QuicklyMapper : (QuicklyResponse) -> Quickly {
    override fun invoke(response: QuicklyResponse) = Quickly(
        updatedAt = response.updatedAt,
        isAvailable = response.isAvailable,
        ordersCount = response.ordersCount,
        pickingSpeed = response.pickingSpeed,
        stars = response.stars,
        month = response.month,
        defectRate = response.defectRate,
    )
}
