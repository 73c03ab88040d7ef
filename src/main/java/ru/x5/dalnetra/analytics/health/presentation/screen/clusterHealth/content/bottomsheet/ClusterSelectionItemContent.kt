/*
 * Draws one row of a cluster selection list with the cluster name on the left and a radio button
 * on the right; the caller owns the selection, passing in whether this row is checked and one
 * click callback that both the row and the radio button call.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiCluster
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ClusterSelectionItemContent(
    cluster: UiCluster,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    widgetType: CommonWidgetType,
    onClick: () -> Unit
) {
    // One color serves both the name and the radio button's selected color, so a checked row shows
    // both in the same accent.
    val textColor =
        if (isChecked) HaloTheme.colors.ext.color2Highest
        else HaloTheme.colors.onSurface

    // The clip comes before clickable and background, so the ripple and fill stay inside the
    // rounded shape; padding comes last, so the padded area still takes clicks.
    Row(
        modifier = modifier
            .clip(HaloTheme.shapes.large)
            .clickable(onClick = onClick)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The locator tags the name with the widget type and SelectionItem so autotests can find
        // it.
        Text(
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.SelectionItem
                )
            ),
            text = cluster.name,
            style = HaloTheme.typography.titleMedium,
            color = textColor
        )
        // The row's callback is reused here, so tapping the radio button acts like tapping the
        // row; copy changes only the selected color and keeps the other defaults.
        HaloRadioButton(
            isChecked,
            onClick,
            colors = HaloRadioButtonDefaults.colors().copy(selectedColor = textColor)
        )
    }
}
