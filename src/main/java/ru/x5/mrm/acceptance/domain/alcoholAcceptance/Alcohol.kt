/*
 * Describes one alcohol item during acceptance: name, article, unit, optional supplier, counts,
 * order and date, plus a set quantity and flags for date editing and stamp deletion.
 */
package ru.x5.mrm.acceptance.domain.alcoholAcceptance

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class Alcohol(
    val name: String,
    val plu: String,
    val supplier: String?,
    val productUnit: ProductUnit,
    val count: Float?,
    val ttnCount: Float?,
    val successCount: Float?,
    val order: String?,
    val date: LocalDateTime?,
    val quantityAlcoholSet: Int,
    val isDateEdit: Boolean,
    val isDeleteStamp: Boolean
)
