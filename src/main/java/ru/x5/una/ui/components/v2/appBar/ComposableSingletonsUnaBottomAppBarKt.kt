/*
 * Defines reusable composable lambdas that fill the bottom app bar with sample layouts: one
 * primary button, a secondary and primary pair, a lone floating button, and segment buttons
 * alongside floating buttons. The row-scoped lambdas are handed to UnaBottomAppBar as its content,
 * and the small icon and button lambdas are plugged into the segment and badge components.
 * appBarsColumn puts the four variants in one column on the info background.
 */
package ru.x5.una.ui.components.v2.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButton
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButtonBadge
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaFloatingActionSmallButton
import ru.x5.una.ui.components.v2.button.UnaSegmentButton
import ru.x5.una.ui.components.v2.button.UnaSegmentButtons
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Home
import ru.x5.una.ui.icons.x24.ListChecklist
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.icons.x24.Printer
import ru.x5.una.ui.icons.x24.Statistics
import ru.x5.una.ui.theme.v2.UnaThemeV2

object ComposableSingletonsUnaBottomAppBarKt {
    /**
     * Weight 1f inside the row makes the single button take all the width left in the bar's
     * content row.
     */
    internal val singleButtonContent: @Composable RowScope.() -> Unit = {
        UnaBasicButton(
            text = AnnotatedString("PrimaryButton"),
            onClick = { },
            modifier = Modifier.weight(1f),
        )
    }

    /**
     * Both buttons carry weight 1f, so they split the width equally after the 8dp spacer. For
     * example, a 328dp row gives each button (328 - 8) / 2 = 160dp. The secondary colors mark the
     * first button apart from the primary one.
     */
    internal val twoButtonsContent: @Composable RowScope.() -> Unit = {
        UnaBasicButton(
            text = AnnotatedString("SecondaryButton"),
            onClick = { },
            modifier = Modifier.weight(1f),
            colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
        )
        Spacer(Modifier.width(UnaThemeV2.dimens.dp8))
        UnaBasicButton(
            text = AnnotatedString("PrimaryButton"),
            onClick = { },
            modifier = Modifier.weight(1f),
        )
    }

    /**
     * The Box fills the row's width so that aligning the button to BottomEnd pushes it to the far
     * right edge. TopStart only applies to children that set no alignment of their own.
     */
    internal val floatingButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            UnaFloatingActionButton(
                icon = UnaIcons.x24.Plus,
                onClick = { },
                modifier = Modifier.align(Alignment.BottomEnd),
            )
        }
    }

    /**
     * Only the first segment is passed selected = true, so Home shows as the active segment.
     * homeIcon and statisticsIcon are read when this lambda runs, not when the object is built, so
     * their later declaration does not matter.
     */
    internal val segmentButtons: @Composable RowScope.() -> Unit = {
        UnaSegmentButton(onClick = { }, content = homeIcon, selected = true)
        UnaSegmentButton(onClick = { }, content = statisticsIcon)
    }

    internal val homeIcon: @Composable () -> Unit = {
        UnaIcons.x24.Home.Icon()
    }

    internal val statisticsIcon: @Composable () -> Unit = {
        UnaIcons.x24.Statistics.Icon()
    }

    /**
     * Uses the small floating button with secondary colors, and serves as the button wrapped by
     * the badge in segmentsAndFabsContent.
     */
    internal val printerFab: @Composable () -> Unit = {
        UnaFloatingActionSmallButton(
            icon = UnaIcons.x24.Printer,
            onClick = { },
            colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
        )
    }

    /**
     * Two rows share one full-width Box. The segment group is pinned to the bottom-left and the
     * floating buttons to the bottom-right, so both groups line up on the bottom edge whatever
     * their heights.
     */
    internal val segmentsAndFabsContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                UnaSegmentButtons(
                    elevation = UnaThemeV2.elevations.raised,
                    buttonsRow = segmentButtons
                )
            }
            // Holds, from left to right, the badged printer button, the checklist button in
            // secondary colors and the plus button in default colors, with 4dp between each.
            Row(
                modifier = Modifier.align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
                verticalAlignment = Alignment.Bottom
            ) {
                UnaFloatingActionButtonBadge(badgeText = AnnotatedString("99"), floatingActionButton = printerFab)
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.ListChecklist,
                    onClick = { },
                    colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors()
                )
                UnaFloatingActionButton(icon = UnaIcons.x24.Plus, onClick = { })
            }
        }
    }

    /**
     * Background comes before padding in the chain, so the 16dp vertical padding is also painted
     * in the info color.
     */
    internal val appBarsColumn: @Composable () -> Unit = {
        Column(
            modifier = Modifier
               .wrapContentSize()
               .background(UnaThemeV2.colors.info)
               .padding(vertical = UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement
               .spacedBy(UnaThemeV2.dimens.dp16),
            horizontalAlignment = Alignment.Start
        ) {
            // The zero-size spacer still gets a 16dp gap after it from spacedBy, so the first bar
            // starts 16 + 16 = 32dp below the column's top edge.
            Spacer(Modifier)
            UnaBottomAppBar(content = singleButtonContent)
            UnaBottomAppBar(content = twoButtonsContent)
            UnaBottomAppBar(content = floatingButtonContent)
            UnaBottomAppBar(content = segmentsAndFabsContent)
        }
    }
}
