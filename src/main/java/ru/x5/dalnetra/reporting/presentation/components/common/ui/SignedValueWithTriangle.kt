/*
 * Draws one table cell showing a signed value: a 16dp arrow or blank slot picked by the value's
 * state, then one line of text. The arrow points down in color3High for Negative and up in
 * color2High for Positive. Neutral and NoData get an empty slot of the same size. The text carries
 * a table-cell locator for automated tests, and a preview shows all four states.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.removeFirstPlusMinus
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.SortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.SortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator

/**
 * horizontalIndex and verticalIndex only feed the test locator as strings and never change layout
 * or content.
 */
@Composable
public fun SignedValueWithTriangle(
    value: UISignedValueState,
    widgetType: WidgetType,
    horizontalIndex: Int,
    verticalIndex: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Every branch fills the same 16dp slot, so the text starts at the same horizontal offset
        // whatever the state. This keeps values in one column lined up.
        when (value) {
            is UISignedValueState.Negative -> {
                // Negative shows the down-pointing sort icon tinted color3High; Positive further
                // down mirrors this with the up icon and color2High.
                HaloIcons.X16.SortingDown.Icon(
                    Modifier.size(16.dp),
                    HaloTheme.colors.ext.color3High,
                )
            }

            is UISignedValueState.Neutral,
            is UISignedValueState.NoData,
                -> {
                // An invisible Spacer of the icon's exact size holds the gap, so neutral and
                // no-data cells line up with cells that show an arrow.
                Spacer(Modifier.size(16.dp))
            }

            is UISignedValueState.Positive -> {
                HaloIcons.X16.SortingUp.Icon(
                    Modifier.size(16.dp),
                    HaloTheme.colors.ext.color2High,
                )
            }
        }

        // Text is limited to one line and ends in an ellipsis when too long, so a narrow cell
        // never wraps. The locator marks it as TableCellRight, with indices turned to strings;
        // column 2, row 5 becomes "2" and "5".
        Text(
            modifier = Modifier
                .padding(vertical = HaloTheme.spacings.m6)
                .padding(
                    start = HaloTheme.spacings.m2,
                    end = HaloTheme.spacings.m5,
                )
                .tablesLocator(
                    TableLocatorInfo(
                        widgetType = widgetType,
                        locatorType = ReportingLocatorType.TableCellRight,
                        horizontalIndex = horizontalIndex.toString(),
                        verticalIndex = verticalIndex.toString(),
                    ),
                ),
            text = value.value.removeFirstPlusMinus(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Stacks one cell per UISignedValueState case to compare the arrow, spacer and text side by side.
 * Every sample uses index 0 because the indices do not affect appearance.
 */
@Preview
@Composable
private fun PreviewSignedValueWithTriangle() {
    // HaloTheme must wrap the content because SignedValueWithTriangle reads HaloTheme colors,
    // spacings and typography.
    HaloTheme {
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            SignedValueWithTriangle(
                value = UISignedValueState.Negative("-12,5"),
                widgetType = WidgetType.RTO_DAILY_TSX,
                horizontalIndex = 0,
                verticalIndex = 0,
            )
            SignedValueWithTriangle(
                value = UISignedValueState.Positive("+12,5"),
                widgetType = WidgetType.RTO_DAILY_TSX,
                horizontalIndex = 0,
                verticalIndex = 0,
            )
            // NoData and the Neutral case below both render the spacer, so only their text tells
            // them apart.
            SignedValueWithTriangle(
                value = UISignedValueState.NoData("-"),
                widgetType = WidgetType.RTO_DAILY_TSX,
                horizontalIndex = 0,
                verticalIndex = 0,
            )
            SignedValueWithTriangle(
                value = UISignedValueState.Neutral("12,5"),
                widgetType = WidgetType.RTO_DAILY_TSX,
                horizontalIndex = 0,
                verticalIndex = 0,
            )
        }
    }
}
