/*
 * Immutable display model for one alcohol item; as a data class it compares and copies by value.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance.model

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.ui.components.AlcoholAcceptanceHeaderViewData
import ru.x5.mrm.core.model.ProductUnit

data class UiAlcohol(
    val name: String,
    val plu: String,
    val supplier: String,
    val count: Float?,
    val ttnCount: Float?,
    val productUnit: ProductUnit,
    val successCount: Float,
    val order: String,
    val date: LocalDateTime?,
    val isDateEdit: Boolean,
    val isDeleteStamp: Boolean,
    val headerData: AlcoholAcceptanceHeaderViewData
)
