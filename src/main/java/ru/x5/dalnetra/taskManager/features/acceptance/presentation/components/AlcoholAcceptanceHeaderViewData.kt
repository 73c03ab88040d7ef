/*
 * Bundles general header data with a product unit, a stamp-deletion flag and quantities; only the
 * success count is always present.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

class AlcoholAcceptanceHeaderViewData(
    val acceptanceHeaderViewData: AcceptanceHeaderViewData,
    val productUnit: ProductUnit,
    val isDeleteStampEnabled: Boolean,
    val successCount: Float,
    val orderedCount: Float?,
    val ttnCount: Float?,
    val acceptedCount: Float?,
)
