package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient

import kotlinx.datetime.LocalDate

/**
 * Документ-основание.
 */
@Deprecated("")
data class Incoming(
    /** Код документа основания */
    val documentId: Long,
    /** Номер документа основания */
    val documentNumber: String? = null,
    /** Номер заказа из документа основания */
    val orderNumber: String? = null,
    /** Дата отгрузки */
    val releaseDate: LocalDate? = null,
    /** Стэки продукции документа-основания */
    val productStacks: List<ProductStack> = emptyList()
) {

    /**
     * Данные о доступной продукции документа-основания.
     */
    data class ProductStack(
        /** Дата истечения срока годности */
        val shelfLifeDate: LocalDate? = null,
        /** Количество доступной продукции в тех же единицах измерения, что и основной документ для данного стэка */
        val availableQuantity: Float? = null
    )
}
