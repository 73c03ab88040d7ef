/*
 * Deprecated alcohol product record that implements Product and adds status, supplier, order and
 * ttn data, checking state and marks.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Overrides plu as non-null String, narrowing Product's String?.
 */
@Deprecated("")
data class ProductAlcohol(
        override val plu: String,
        override val name: String?,
        val status: ProductAlcoholStatus,
        val supplier: String?,
        val supplierNumber: String?,
        val orderNumber: String?,
        val ttnNumber: String?,
        val ttnDate: LocalDateTime?,
        val accountingType: AccountingType?,
        val checkingState: CheckingState,
        val marks: List<ProductAlcoholMark>
) : Product
