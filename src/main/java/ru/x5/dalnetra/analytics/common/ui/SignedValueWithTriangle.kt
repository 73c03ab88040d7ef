/*
 * Renders a signed value as a row: an optional 16dp triangle icon chosen from the value's state,
 * followed by the value's text tagged with a table-cell locator for automated tests. The caller
 * supplies the state and a LocatorItem whose widget type and indices become that tag. A preview
 * shows each state.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.removeFirstPlusMinus
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun SignedValueWithTriangle(
    locator: LocatorItem,
    value: UISignedValueState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this row, not to the icon or the text. Icon and text
    // are packed at the start and centred vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Negative and Positive emit an icon: a down triangle tinted color3High or an up
        // triangle tinted color2High. With contentDescription null, accessibility services skip
        // the icon and read only the text.
        when (value) {
            is UISignedValueState.Negative -> Icon(
                imageVector = HaloIcons.X16.sortingDown,
                modifier = Modifier.size(16.dp),
                tint = HaloTheme.colors.ext.color3High,
                contentDescription = null
            )

            is UISignedValueState.Neutral -> {
                // Neutral emits nothing, so the text starts at the row's edge with no space
                // reserved for an icon.
                Unit
            }

            is UISignedValueState.Positive -> Icon(
                imageVector = HaloIcons.X16.sortingUp,
                modifier = Modifier.size(16.dp),
                tint = HaloTheme.colors.ext.color2High,
                contentDescription = null
            )

            is UISignedValueState.NoData -> {
                // NoData likewise emits nothing and gets the same icon-free layout as Neutral.
                Unit
            }
        }

        // The locator type is TableCellRight for every state. Both indices are converted to
        // strings, so index 0 becomes "0". The text shown is value.value passed through
        // removeFirstPlusMinus, not the raw string.
        Text(
            modifier = Modifier.tablesLocator(
                TableLocatorInfo(
                    locator.widgetType,
                    AnalyticsCommonLocatorType.TableCellRight,
                    horizontalIndex = locator.horizontalIndex.toString(),
                    verticalIndex = locator.verticalIndex.toString()
                )
            ),
            text = value.value.removeFirstPlusMinus()
        )
    }
}

/**
 * Preview that draws each state inside HaloTheme, which supplies the colours the icons read.
 */
@Preview
@Composable
private fun PreviewSignedValueWithTriangle() {
    HaloTheme {
        // Every preview uses the same locator at indices 0 and 0, so they all carry identical test
        // tags.
        Column {
            SignedValueWithTriangle(
                value = UISignedValueState.Negative("156%"),
                locator = LocatorItem(
                    widgetType = CommonWidgetType.Table,
                    horizontalIndex = 0,
                    verticalIndex = 0
                )
            )
            SignedValueWithTriangle(
                value = UISignedValueState.Positive("144%"),
                locator = LocatorItem(
                    widgetType = CommonWidgetType.Table,
                    horizontalIndex = 0,
                    verticalIndex = 0
                )
            )
            // Together with "144%" above, this shows removeFirstPlusMinus applied to Positive text
            // both with and without a leading plus.
            SignedValueWithTriangle(
                value = UISignedValueState.Positive("+100%"),
                locator = LocatorItem(
                    widgetType = CommonWidgetType.Table,
                    horizontalIndex = 0,
                    verticalIndex = 0
                )
            )
            // Neutral strings carry a bracketed change yet get no icon, because only the state
            // chooses the icon, never the text.
            SignedValueWithTriangle(
                value = UISignedValueState.Neutral("144(+1)"),
                locator = LocatorItem(
                    widgetType = CommonWidgetType.Table,
                    horizontalIndex = 0,
                    verticalIndex = 0
                )
            )
            SignedValueWithTriangle(
                value = UISignedValueState.Neutral("179(-2)"),
                locator = LocatorItem(
                    widgetType = CommonWidgetType.Table,
                    horizontalIndex = 0,
                    verticalIndex = 0
                )
            )
            // NoData with a dash as its text, drawn without any icon.
            SignedValueWithTriangle(
                value = UISignedValueState.NoData("-"),
                locator = LocatorItem(
                    widgetType = CommonWidgetType.Table,
                    horizontalIndex = 0,
                    verticalIndex = 0
                )
            )
        }
    }
}
