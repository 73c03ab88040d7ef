/*
 * Groups the shared acceptance header data with a product unit, a stamp-deletion flag and the
 * count values for an alcohol acceptance header.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.core.model.ProductUnit

class AlcoholAcceptanceHeaderViewData(
    val acceptanceHeaderViewData: AcceptanceHeaderViewData,
    val productUnit: ProductUnit,
    val isDeleteStampEnabled: Boolean,
    val successCount: Float,

    val orderedCount: Float?,
    val ttnCount: Float?,
    val acceptedCount: Float?
)
