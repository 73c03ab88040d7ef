package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.core.model.ProductUnit

/**
 * Quantum is never null; countedQuantum and counted may be null rather than zero.
 */
data class UiLocalInventoryPositionFooterWithQuantumData(
    val isNewPosition: Boolean,
    val unit: ProductUnit,
    val piece: Float?, // Количество единичных
    val quantum: Int, // Квант
    val countedQuantum: Int?, // Посчитали упаковок
    val counted: Float? // Посчитали единичных
)
