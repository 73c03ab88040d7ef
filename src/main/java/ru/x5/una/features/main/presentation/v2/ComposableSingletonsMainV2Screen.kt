/*
 * Supplies composable lambdas that a main screen plugs into its slots: titles for the tasks and
 * processes sections, a grid of placeholder process cards, an empty column body and three icons.
 * Each function only builds a lambda, so nothing is drawn until a caller invokes it inside a
 * composition. The receiver type of each lambda fixes which layout scope the caller must provide.
 * No state is shared, and all sizes and text styles come from UnaTheme.
 */
package ru.x5.una.features.main.presentation.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.x5.una.features.main.presentation.R
import ru.x5.una.features.main.presentation.v2.components.ProcessPlaceholderCard
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.persons
import ru.x5.una.ui.icons.x24.search
import ru.x5.una.ui.theme.UnaTheme

/**
 * Row spacing applies only between children, so the single Text gets no gap. Both titles use
 * titleLarge with the weight overridden to Medium.
 */
internal fun tasksTitle(): @Composable (() -> Unit) = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = AnnotatedString(stringResource(id = R.string.features_main__tasks)),
            style = UnaTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

internal fun processesTitle(): @Composable (() -> Unit) = {
    Text(
        text = AnnotatedString(stringResource(id = R.string.features_main__processes)),
        style = UnaTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Medium,
        ),
    )
}

/**
 * BoxWithConstraintsScope supplies maxWidth. With maxWidth 360.dp, side 16.dp and dp4 4.dp,
 * cellSize is (360 − 32 − 8) / 3 ≈ 106.67.dp. Three cells, two gaps and both side paddings then
 * fill the width exactly.
 */
internal fun processCards(): @Composable (BoxWithConstraintsScope.() -> Unit) = {
    // Three cells per row: the width without both side offsets and the two gaps between cells.
    val cellSize = (maxWidth - UnaTheme.dimens.offset.side * 2 - UnaTheme.dimens.offset.dp4 * 2) / 3

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Three rows give a fixed 3×3 grid. height(IntrinsicSize.Min) sizes each row to its
        // children's minimum intrinsic height, and fillMaxHeight then stretches every card in that
        // row to the same height.
        repeat(3) { _ ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = UnaTheme.dimens.offset.side, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(3) { _ ->
                    ProcessPlaceholderCard(
                        Modifier
                            .width(cellSize)
                            .fillMaxHeight(),
                    )
                }
            }
        }
    }
}

/**
 * Draws nothing, for callers that need a ColumnScope body with no content.
 */
internal fun MainV2ScreenContentEmpty(): @Composable (ColumnScope.() -> Unit) = {}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
 */
internal fun searchIcon(): @Composable (() -> Unit) = {
    Icon(
        imageVector = UnaIcons.x24.search,
        contentDescription = null,
    )
}

internal fun personsIcon(): @Composable (() -> Unit) = {
    Icon(
        imageVector = UnaIcons.x24.persons,
        contentDescription = null,
    )
}

/**
 * Calls the theme's own Icon function rather than material3's, and needs a RowScope receiver, so
 * it can only be invoked inside a Row.
 */
internal fun chevronIcon(): @Composable (RowScope.() -> Unit) = {
    ru.x5.una.ui.theme.icon.Icon(UnaTheme.icons.x24.chevronRight)
}
