/*
 * Builds a stacked showcase of four UnaBottomAppBar variants from reusable composable lambdas: one
 * primary button, a secondary/primary pair, a lone floating action button, and a row that combines
 * segment buttons with badged and plain action buttons. Small lambdas (icons, the segment pair,
 * the printer button) are nested inside larger ones, and bottomAppBarLambda composes all of them.
 * Every onClick is empty, so nothing reacts to input. Because these are vals of an object, each
 * lambda instance is created once and reused on every recomposition.
 */
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.components.button.UnaFloatingActionButton
import ru.x5.una.kmp.ui.components.button.UnaFloatingActionButtonBadge
import ru.x5.una.kmp.ui.components.button.UnaFloatingActionButtonDefaults
import ru.x5.una.kmp.ui.components.button.UnaFloatingActionSmallButton
import ru.x5.una.kmp.ui.components.button.UnaSegmentButton
import ru.x5.una.kmp.ui.components.button.UnaSegmentButtons
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Home
import ru.x5.una.kmp.ui.icons.x24.ListChecklist
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.icons.x24.Printer
import ru.x5.una.kmp.ui.icons.x24.Statistics
import ru.x5.una.kmp.ui.theme.UnaTheme

internal object ComposableSingletonsUnaBottomAppBar {

    val homeIconLambda: @Composable () -> Unit = {
        Icon(imageVector = UnaIcons.x24.Home, contentDescription = null)
    }

    val statisticsIconLambda: @Composable () -> Unit = {
        Icon(imageVector = UnaIcons.x24.Statistics, contentDescription = null)
    }

    /**
     * Only the Home button passes selected = true, so it is the highlighted one. Statistics leaves
     * selected at the parameter's default.
     */
    val segmentButtonsLambda: @Composable RowScope.() -> Unit = {
        UnaSegmentButton(
            onClick = { },
            selected = true,
            content = homeIconLambda,
        )
        UnaSegmentButton(
            onClick = { },
            content = statisticsIconLambda,
        )
    }

    val printerFabLambda: @Composable () -> Unit = {
        UnaFloatingActionSmallButton(
            icon = UnaIcons.x24.Printer,
            onClick = { },
            colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
        )
    }

    /**
     * fillMaxWidth gives the Box the whole row width, which lets align(BottomEnd) push the button
     * to the right edge. Without it, the Box would shrink to the button and the alignment would
     * have no space to act on.
     */
    val fabLambda: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            UnaFloatingActionButton(
                icon = UnaIcons.x24.Plus,
                onClick = { },
                modifier = Modifier.align(Alignment.BottomEnd)
            )
        }
    }

    /**
     * weight(1f) on the only child makes the button take all the width the row has left.
     */
    val primaryButtonLambda: @Composable RowScope.() -> Unit = {
        UnaBasicButton(
            text = AnnotatedString("PrimaryButton"),
            onClick = {},
            modifier = Modifier
                .weight(1f),
        )
    }

    /**
     * Both buttons have weight 1f, so they split the space left after the 8dp spacer equally. For
     * example, a 328dp row gives (328 - 8) / 2 = 160dp to each button.
     */
    val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
        UnaBasicButton(
            text = AnnotatedString("SecondaryButton"),
            onClick = {},
            modifier = Modifier.weight(1f),
            colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
        )
        Spacer(modifier = Modifier.width(UnaTheme.dimens.dp8))
        UnaBasicButton(
            text = AnnotatedString("PrimaryButton"),
            onClick = {},
            modifier = Modifier.weight(1f),
        )
    }

    /**
     * Two Rows are layered in one full-width Box, one at BottomStart and one at BottomEnd, so they
     * sit at opposite edges. Box does not keep them apart, so on a narrow bar they can overlap.
     */
    val rowLambda: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The raised elevation lifts the segment group visually above the bar, in the same
                // way as the floating buttons beside it.
                UnaSegmentButtons(
                    elevation = UnaTheme.elevations.raised,
                    buttonsRow = segmentButtonsLambda,
                )
            }
            // spacedBy adds 4dp between the badged printer button, the checklist button and the
            // plus button, with no gap at either end.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The badge text is the fixed string "99" and is not tied to any counter.
                UnaFloatingActionButtonBadge(
                    badgeText = AnnotatedString("99"),
                    floatingActionButton = printerFabLambda,
                )
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.ListChecklist,
                    onClick = { },
                    colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
                )
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.Plus,
                    onClick = { },
                )
            }
        }
    }

    /**
     * wrapContentSize sizes the column to its bars, and the info background shows behind the 16dp
     * vertical padding and the gaps between bars.
     */
    val bottomAppBarLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(UnaTheme.colors.info)
                .padding(vertical = UnaTheme.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
            horizontalAlignment = Alignment.Start
        ) {
            // This Spacer has zero size, but spacedBy still adds a 16dp gap after it. The first
            // bar therefore starts 32dp below the column's top edge (16 padding + 16 spacing).
            Spacer(modifier = Modifier)
            UnaBottomAppBar(
                content = primaryButtonLambda,
            )
            UnaBottomAppBar(
                content = secondaryButtonLambda,
            )
            UnaBottomAppBar(
                content = fabLambda,
            )
            UnaBottomAppBar(
                content = rowLambda,
            )
        }
    }
}
