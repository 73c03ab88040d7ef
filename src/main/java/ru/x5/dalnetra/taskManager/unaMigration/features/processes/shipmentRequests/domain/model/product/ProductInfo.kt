package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Базовая информация о товаре в заявке на отправку.
 *
 * @property plu      Код товара (PLU).
 * @property name     Имя товара.
 * @property unit     Единицы измерения товара.
 */
@Deprecated("")
data class ProductInfo(
    val plu: String? = null,
    val name: String? = null,
    val unit: ProductUnit
)
