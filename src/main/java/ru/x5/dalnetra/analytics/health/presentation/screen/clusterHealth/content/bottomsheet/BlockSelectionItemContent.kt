/*
 * Draws one selectable row of a bottom-sheet list, with the block's name on the left and a radio
 * button on the right. Both reflect isChecked and both call the same onClick. The selection state
 * is held by the caller; this composable keeps none and only reports taps.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun BlockSelectionItemContent(
    block: ClusterHealthBlockUI,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    widgetType: CommonWidgetType,
    onClick: () -> Unit
) {
    // One color serves as both the title's text color and the radio button's selected tint, so a
    // checked row shows both in the same highlight.
    val textColor = if (isChecked) {
        HaloTheme.colors.ext.color2Highest
    } else {
        HaloTheme.colors.onSurface
    }
    // Clip comes before clickable and background, so the ripple and fill follow the rounded large
    // shape. Padding comes last, so the whole padded area stays tappable.
    Row(
        modifier = modifier
            .clip(HaloTheme.shapes.large)
            .clickable(onClick = onClick)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = block.name,
            modifier = Modifier
                .weight(weight = 1f)
                .detailsLocator(
                    WidgetLocatorInfo(
                        widgetType,
                        AnalyticsCommonLocatorType.SelectionItem
                    )
                ),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.titleMedium,
        )
        HaloRadioButton(
            selected = isChecked,
            onClick = onClick,
            colors = HaloRadioButtonDefaults.colors().copy(selectedColor = textColor)
        )
    }
}
