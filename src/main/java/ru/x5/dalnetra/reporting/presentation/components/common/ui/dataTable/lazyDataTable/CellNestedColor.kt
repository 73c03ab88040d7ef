/*
 * Gives nested table rows (level above zero) the surface-container-low theme color; top-level rows
 * get null.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun cellNestedColor(level: Int): Color? =
    if (level > 0) HaloTheme.colors.surfaceContainerLow else null
