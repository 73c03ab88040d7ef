/*
 * Deprecated Product with nullable plu, a required message, a ProductMarkStatus and
 * ProductMarkingInfo entries.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
data class ProductMarking(
        override val plu: String?,
        override val name: String?,
        val message: String,
        val status: ProductMarkStatus,
        val infoList: List<ProductMarkingInfo>
) : Product
