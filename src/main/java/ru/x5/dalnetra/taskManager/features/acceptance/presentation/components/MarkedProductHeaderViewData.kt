/*
 * Holds the orderedCount, tnCount and acceptedCount quantities, any of which may be null, with
 * their shared ProductUnit.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

internal class MarkedProductHeaderViewData(
    val orderedCount: Float?,
    val tnCount: Float?,
    val acceptedCount: Float?,
    val productUnit: ProductUnit
)
