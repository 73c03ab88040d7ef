/*
 * Builds a column of sample segmented-button groups from top-level composable lambdas. Content
 * lambdas draw one icon or one text label. Row lambdas place two or three UnaSegmentButton calls
 * with no-op clicks in a RowScope. The column passes each row to UnaSegmentButtons as buttonsRow.
 * Top-level vals are created once, so every composition receives the same lambda instances.
 */
package ru.x5.una.kmp.ui.components.button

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

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Home
import ru.x5.una.kmp.ui.icons.x24.Persons
import ru.x5.una.kmp.ui.icons.x24.Statistics
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The two-icon and three-icon rows each get their own content lambdas, so no lambda instance is
 * shared between them even where the icon is the same.
 */
private val homeIconInTwoIcons: @Composable () -> Unit =
    @Composable { UnaIcons.x24.Home.Icon() }
private val statisticsIconInTwoIcons: @Composable () -> Unit =
    @Composable { UnaIcons.x24.Statistics.Icon() }
/**
 * The RowScope receiver means this lambda can only be invoked inside a row scope; it is passed to
 * UnaSegmentButtons as buttonsRow.
 */
internal val iconRowWithTwoIcons: @Composable RowScope.() -> Unit = @Composable {
    UnaSegmentButton(
        onClick = remember { {} },
        content = homeIconInTwoIcons
    )
    UnaSegmentButton(
        onClick = remember { {} },
        content = statisticsIconInTwoIcons
    )
}
private val homeIconInSecondRow: @Composable () -> Unit =
    @Composable { UnaIcons.x24.Home.Icon() }
private val statisticsIconInSecondRow: @Composable () -> Unit =
    @Composable { UnaIcons.x24.Statistics.Icon() }
private val personsIconInSecondRow: @Composable () -> Unit =
    @Composable { UnaIcons.x24.Persons.Icon() }
internal val iconRowWithThreeIcons: @Composable RowScope.() -> Unit = @Composable {
    UnaSegmentButton(
        onClick = remember { {} },
        content = homeIconInSecondRow
    )
    UnaSegmentButton(
        onClick = remember { {} },
        content = statisticsIconInSecondRow
    )
    UnaSegmentButton(
        onClick = remember { {} },
        content = personsIconInSecondRow
    )
}
/**
 * Text-only content, so a group can mix no icons with labels.
 */
private val prevText: @Composable () -> Unit = @Composable { Text("Prev") }
private val currentText: @Composable () -> Unit = @Composable { Text("Current") }
private val nextText: @Composable () -> Unit = @Composable { Text("Next") }
internal val textRow: @Composable RowScope.() -> Unit = @Composable {
    UnaSegmentButton(
        onClick = remember { {} },
        content = prevText
    )
    UnaSegmentButton(
        onClick = remember { {} },
        content = currentText
    )
    UnaSegmentButton(
        onClick = remember { {} },
        content = nextText
    )
}
/**
 * The column sizes to its content, left-aligns the groups and puts a dp16 gap between each pair of
 * them.
 */
internal val segmentButtonsColumn: @Composable () -> Unit = @Composable {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(
                horizontal = UnaTheme.dimens.side,
                vertical = UnaTheme.dimens.dp16
            ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
        horizontalAlignment = Alignment.Start
    ) {
        UnaSegmentButtons(
            elevation = UnaTheme.elevations.raised,
            buttonsRow = iconRowWithTwoIcons
        )
        UnaSegmentButtons(
            elevation = UnaTheme.elevations.raised,
            buttonsRow = iconRowWithThreeIcons
        )
        // This group gives no elevation, so it uses whatever default UnaSegmentButtons declares,
        // unlike the two raised groups above.
        UnaSegmentButtons(
            buttonsRow = textRow
        )
    }
}
