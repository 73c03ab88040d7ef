/*
 * Immutable value record for one alcohol product line in an acceptance, carrying its name, PLU,
 * supplier, unit, nullable counts, order, date, a stamp-set quantity and edit/delete flags.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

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
) {
}
