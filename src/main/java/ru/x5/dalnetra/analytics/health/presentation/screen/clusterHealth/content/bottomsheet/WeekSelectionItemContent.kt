/*
 * Draws one row of a week-selection list: a label built from a date's week number plus a radio
 * button. The caller owns the selection state; the row only reflects isChecked and reports taps
 * through onClick, which both the row and the radio button invoke. One color, picked from
 * isChecked, tints both the label and the selected radio button.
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
import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_week_base
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.health.domain.model.toWeekNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun WeekSelectionItemContent(
    week: LocalDate,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    widgetType: CommonWidgetType,
    onClick: () -> Unit,
) {
    // Checked rows use the accent color, and the radio button below receives the same value as its
    // selected color, so the two always match.
    val textColor = if (isChecked) {
        HaloTheme.colors.ext.color2Highest
    } else {
        HaloTheme.colors.onSurface
    }
    // Clipping comes before clickable and background so the ripple and the fill both follow the
    // large rounded shape. Padding comes last, so the padded area is tappable too.
    Row(
        modifier = modifier
            .clip(shape = HaloTheme.shapes.large)
            .clickable { onClick() }
            .background(color = HaloTheme.colors.surfaceContainerLow)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The result of toWeekNumber is the format argument of cluster_health_week_base. The
        // locator tags this label with widgetType for autotests.
        Text(
            text = stringResource(
                resource = Res.string.cluster_health_week_base,
                week.toWeekNumber()
            ),
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.SelectionItem
                )
            ),
            color = textColor,
            style = HaloTheme.typography.titleMedium
        )
        // Takes the same onClick as the row, so tapping the button or the row has the same effect.
        HaloRadioButton(
            selected = isChecked,
            onClick = onClick,
            colors = HaloRadioButtonDefaults.colors().copy(selectedColor = textColor)
        )
    }
}
