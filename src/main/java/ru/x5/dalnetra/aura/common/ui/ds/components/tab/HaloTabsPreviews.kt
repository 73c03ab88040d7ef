/*
 * Lays out a gallery of tab previews inside a FlowColumnScope: three fixed HaloTabs rows followed
 * by one HaloScrollableTabs row, each with index 0 selected. Each row's cells come from
 * HaloTabCellPreviewTemplate calls kept in private composable lambdas. HaloTabsPreview renders all
 * of them through haloTabsPreviewContent.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.tab

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.frameFullScreen
import androidx.compose.material3.Icon

private val iconTabPreview: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.frameFullScreen,
        contentDescription = null,
    )
}

private val tabCellTextPreview: @Composable () -> Unit = {
    Text(
        text = "Tab cell",
    )
}

/**
 * Within each row, the first flag runs true, false, false and the second runs true, true, false,
 * so the three cells differ. The third and fourth flags stay the same across the row.
 */
private val tabCellTemplatesRow1 = @Composable {
    HaloTabCellPreviewTemplate(true, true, false, true)
    HaloTabCellPreviewTemplate(false, true, false, true)
    HaloTabCellPreviewTemplate(false, false, false, true)
}

/**
 * Uses the same first two flag patterns as the first row, but sets the third flag to true.
 */
private val tabCellTemplatesRow2 = @Composable {
    HaloTabCellPreviewTemplate(true, true, true, true)
    HaloTabCellPreviewTemplate(false, true, true, true)
    HaloTabCellPreviewTemplate(false, false, true, true)
}

/**
 * Sets the third flag to true and the fourth to false. This is the only row with the fourth flag
 * off.
 */
private val tabCellTemplatesRow3 = @Composable {
    HaloTabCellPreviewTemplate(true, true, true, false)
    HaloTabCellPreviewTemplate(false, true, true, false)
    HaloTabCellPreviewTemplate(false, false, true, false)
}

private val scrollableTabsTemplates = @Composable {
    // The range 0..4 is inclusive, so it gives five cells, enough to exercise scrolling. Only
    // index 0 is selected, in line with the selectedTabIndex of 0.
    for (index in 0..4) {
        HaloTabCellPreviewTemplate(
            selected = index == 0,
            enabled = true,
            withIcon = true,
            withText = true,
        )
    }
}

/**
 * Has a FlowColumnScope receiver so that HaloTabsPreview can invoke it directly on its own
 * receiver.
 */
private val haloTabsPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    HaloTabs(
        selectedTabIndex = 0,
        tabs = tabCellTemplatesRow1,
    )
    HaloTabs(
        selectedTabIndex = 0,
        tabs = tabCellTemplatesRow2,
    )
    HaloTabs(
        selectedTabIndex = 0,
        tabs = tabCellTemplatesRow3,
    )
    HaloScrollableTabs(
        selectedTabIndex = 0,
        tabs = scrollableTabsTemplates,
    )
}

@Composable
fun FlowColumnScope.HaloTabsPreview() {
    haloTabsPreviewContent()
}
