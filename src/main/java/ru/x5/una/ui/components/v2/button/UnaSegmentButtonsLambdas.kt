/*
 * Builds three segment-button groups from composable lambdas and stacks them in a themed column.
 * Each lambda is stored once as a property of the object, so the same function instance is passed
 * on every recomposition. The row lambdas pair icon or text content with UnaSegmentButton calls,
 * and unaSegmentButtonsColumn hands those rows to UnaSegmentButtons. Each row marks exactly one
 * button as selected.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Home
import ru.x5.una.ui.icons.x24.Persons
import ru.x5.una.ui.icons.x24.Statistics
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Sample content showing the segment buttons with icons and with text labels.
internal object UnaSegmentButtonsLambdas {
    val homeIcon: @Composable () -> Unit = { UnaIcons.x24.Home.Icon() }
    val statisticsIcon: @Composable () -> Unit = { UnaIcons.x24.Statistics.Icon() }
    /**
     * Same icon as homeIcon, but held as a separate lambda instance for the three-button row.
     */
    val homeIconRow2: @Composable () -> Unit = { UnaIcons.x24.Home.Icon() }
    val statisticsIconRow2: @Composable () -> Unit = { UnaIcons.x24.Statistics.Icon() }
    val personsIcon: @Composable () -> Unit = { UnaIcons.x24.Persons.Icon() }
    val prevText: @Composable () -> Unit = { Text(text = "Prev") }
    val currentText: @Composable () -> Unit = { Text(text = "Current") }
    val nextText: @Composable () -> Unit = { Text(text = "Next") }

    /**
     * Each onClick is a remembered empty lambda, so a button keeps the same callback instance
     * across recompositions. Clicks do nothing, and the selected flags are fixed literals, so the
     * highlighted button never moves.
     */
    val rowHomeStatistics: @Composable RowScope.() -> Unit = {
        val noop1 = remember { { } }
        UnaSegmentButton(onClick = noop1, selected = true, content = homeIcon)
        val noop2 = remember { { } }
        UnaSegmentButton(onClick = noop2, selected = false, content = statisticsIcon)
    }

    val rowHomeStatisticsPersons: @Composable RowScope.() -> Unit = {
        val noop1 = remember { { } }
        UnaSegmentButton(onClick = noop1, selected = false, content = homeIconRow2)
        val noop2 = remember { { } }
        UnaSegmentButton(onClick = noop2, selected = true, content = statisticsIconRow2)
        val noop3 = remember { { } }
        UnaSegmentButton(onClick = noop3, selected = false, content = personsIcon)
    }

    /**
     * Uses text labels instead of icons, with the selected highlight on the last button.
     */
    val rowPrevCurrentNext: @Composable RowScope.() -> Unit = {
        val noop1 = remember { { } }
        UnaSegmentButton(onClick = noop1, selected = false, content = prevText)
        val noop2 = remember { { } }
        UnaSegmentButton(onClick = noop2, selected = false, content = currentText)
        val noop3 = remember { { } }
        UnaSegmentButton(onClick = noop3, selected = true, content = nextText)
    }

    /**
     * Background is applied before padding, so the colour also fills the padded margin. Groups sit
     * dp16 apart and align to the start edge.
     */
    val unaSegmentButtonsColumn: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .padding(
                    horizontal = UnaThemeV2.dimens.side,
                    vertical = UnaThemeV2.dimens.dp16,
                ),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
            horizontalAlignment = Alignment.Start,
        ) {
            UnaSegmentButtons(
                elevation = UnaThemeV2.elevations.raised,
                buttonsRow = rowHomeStatistics,
            )

            UnaSegmentButtons(
                elevation = UnaThemeV2.elevations.raised,
                buttonsRow = rowHomeStatisticsPersons,
            )

            // No elevation is passed here, so this group uses the UnaSegmentButtons default rather
            // than the raised level used above.
            UnaSegmentButtons(
                buttonsRow = rowPrevCurrentNext,
            )
        }
    }
}
