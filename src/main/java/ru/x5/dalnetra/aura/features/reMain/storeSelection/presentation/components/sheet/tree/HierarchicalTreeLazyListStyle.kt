/*
 * Layout values for a tree lazy list: height and indent defaults come from
 * HierarchicalTreeLazyListDefaults, and padding and item spacing default to zero.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a data class, a changed style can be made with copy, overriding only the fields that differ.
 */
data class HierarchicalTreeLazyListStyle(
    val minItemHeight: Dp = HierarchicalTreeLazyListDefaults.MinItemHeight,
    val indentStep: Dp = HierarchicalTreeLazyListDefaults.IndentStep,
    val contentPadding: PaddingValues = PaddingValues(0.dp),
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(0.dp)
)
