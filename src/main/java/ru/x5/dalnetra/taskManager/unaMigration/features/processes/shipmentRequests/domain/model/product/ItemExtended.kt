package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product

/**
 * Расширенная информация о товаре в заявке на отправку.
 *
 * @property isEGAIS               Продукт является подакцизным (ЕГАИС).
 * @property isHonestSign          Продукт является маркированным (Честный знак).
 */
@Deprecated("")
data class ItemExtended(
    val isEGAIS: Boolean,
    val isHonestSign: Boolean
)
