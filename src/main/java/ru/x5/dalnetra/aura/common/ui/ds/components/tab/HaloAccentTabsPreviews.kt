/*
 * Builds a preview of the accent tab row. Three HaloAccentTabCell items are passed as a single
 * composable lambda to HaloAccentTabs, which is given selectedTabIndex 0 and full width. The
 * cells' click handlers do nothing, so the selection shown never changes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.tab

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val accentTabsEmptyPreview: @Composable () -> Unit = {}

private val tabCell1Content: @Composable ColumnScope.() -> Unit = { Text("Tab cell 1") }

private val tabCell2Content: @Composable ColumnScope.() -> Unit = { Text("Tab cell 2 ") }

private val tabCell3Content: @Composable ColumnScope.() -> Unit = { Text("Tab cell 3") }

/**
 * Only the first cell is marked selected, which matches the selectedTabIndex of 0 passed to
 * HaloAccentTabs. Changing which tab looks selected means editing both places together.
 */
private val accentTabsPreviewContent: @Composable () -> Unit = {
    HaloAccentTabCell(
        selected = true,
        content = tabCell1Content,
        onClick = {},
    )
    HaloAccentTabCell(
        selected = false,
        content = tabCell2Content,
        onClick = {},
    )
    HaloAccentTabCell(
        selected = false,
        content = tabCell3Content,
        onClick = {},
    )
}

@Composable
fun FlowColumnScope.AccentTabsPreview() {
    HaloAccentTabs(
        selectedTabIndex = 0,
        modifier = Modifier.fillMaxWidth(),
        tabs = accentTabsPreviewContent,
    )
}
