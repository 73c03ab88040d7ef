package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Настройки визуального отображения списка.
 */
data class HierarchicalTreeLazyListStyle(
    /** Минимальная высота строки. */
    val minItemHeight: Dp = HierarchicalTreeLazyListDefaults.MinItemHeight,
    /** Шаг визуального отступа вложенных узлов. */
    val indentStep: Dp = HierarchicalTreeLazyListDefaults.IndentStep,
    /** Внутренние отступы списка. */
    val contentPadding: PaddingValues = PaddingValues(0.dp),
    /** Распределение видимых строк по вертикали. */
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(0.dp),
)
