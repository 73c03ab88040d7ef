package ru.x5.mrm.inventory.local.ui.model

import ru.x5.mrm.core.model.ProductUnit

/**
 * UI model of one product. Id, stock, count, quantum and unit may be null. PluList defaults to
 * empty even though plu is always set.
 */
data class UiInventoryPosition(
    val id: Long?,
    /**
     * Наименование товара.
     */
    val name: String,

    /**
     * Номер ПЛУ/штрихкод.
     */
    val plu: String,

    /**
     * Бэкэнд остаток.
     */
    val stock: Float?,

    /**
     * Фото товара.
     */
    val photoUrl: String?,

    /**
     * Полноразмерное фото товара.
     */
    val fullSizePhotoUrl: String?,

    /**
     * Список ПЛУ товара (в т.ч. основной).
     */
    val pluList: List<String> = emptyList(),

    /**
     * Посчитанное количество.
     */
    val count: Float?,

    /**
     * Квант товара.
     */
    val quantum: Int?,

    /**
     * Единица измерения товара.
     */
    val unit: ProductUnit?,
)
