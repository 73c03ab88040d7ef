/*
 * Footer values for one position, with nullable quantity and counted both measured in unit.
 */
package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.core.model.ProductUnit

data class UiLocalInventoryPositionFooterData(
    val isNewPosition: Boolean,
    val unit: ProductUnit,
    val quantity: Float?, // Количество
    val counted: Float?, // Посчитано
)
