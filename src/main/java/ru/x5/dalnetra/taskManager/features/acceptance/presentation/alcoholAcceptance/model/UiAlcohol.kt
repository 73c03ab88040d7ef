/*
 * Carries one alcohol item's screen data, bundling its quantities, date, edit flags and the header
 * view data in a single immutable value.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AlcoholAcceptanceHeaderViewData

/**
 * count, ttnCount and date are nullable, while successCount always has a value.
 */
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
