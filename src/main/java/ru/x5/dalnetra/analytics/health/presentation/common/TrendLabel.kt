/*
 * Renders a small rounded badge that shows a trend value with an up or down arrow, colored by a
 * health status. The public TrendLabel reads the status from UiValueInfo and turns it into text
 * color, background color and arrow direction through toColor. It passes the formatted value
 * through removeFirstPlusMinus and hands these plain values to the private overload, which draws
 * the box, icon and text. The preview draws every status, followed by a row of inner variants.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.removeFirstPlusMinus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme

/**
 * Entry point for callers. A non-null backgroundColor replaces the status background, while text
 * color and arrow still follow the status.
 */
@Composable
fun TrendLabel(
    info: UiValueInfo,
    isInner: Boolean = false,
    backgroundColor: Color? = null,
    modifier: Modifier = Modifier
) {
    // Destructuring relies on the Triple order from toColor: text color, background, then
    // direction.
    val (textColor, backgroundColorByStatus, iconDirection) = info.status.toColor()
    TrendLabel(
        text = info.value.formatted.removeFirstPlusMinus(),
        textColor = textColor,
        backgroundColor = backgroundColor ?: backgroundColorByStatus,
        isInner = isInner,
        iconDirection = iconDirection,
        modifier = modifier
    )
}

/**
 * Draws the badge from resolved values only, so callers that already know their colors, such as
 * the preview, can skip status mapping.
 */
@Composable
private fun TrendLabel(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    isInner: Boolean = false,
    iconDirection: TrendLabelIconDirection = TrendLabelIconDirection.Up,
    modifier: Modifier = Modifier
) {
    // Padding is applied after background, so the colored rounded area includes the padding.
    // Horizontal padding is always 4dp, and vertical padding drops to 0dp when isInner is true.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                start = 4.dp,
                top = if (isInner) 0.dp else 4.dp,
                end = 4.dp,
                bottom = if (isInner) 0.dp else 4.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.align(alignment = Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when covers both directions, so exactly one 16dp arrow is drawn before the text.
            // It is tinted with textColor even in inner mode.
            when(iconDirection) {
                TrendLabelIconDirection.Up -> {
                    Icon(
                        imageVector = HaloIcons.X16.sortingUp,
                        contentDescription = null,
                        modifier = Modifier.size(size = 16.dp),
                        tint = textColor
                    )
                }
                TrendLabelIconDirection.Down -> {
                    Icon(
                        imageVector = HaloIcons.X16.sortingDown,
                        contentDescription = null,
                        modifier = Modifier.size(size = 16.dp),
                        tint = textColor
                    )
                }
            }

            // The text and arrow sit in one Row, centered vertically, with the arrow first.
            Text(
                text = text,
                color = when {
                    // In inner mode the text ignores the status color and uses onSurface, so only
                    // the arrow keeps the status tint.
                    isInner -> HaloTheme.colors.onSurface
                    else -> textColor
                },
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

// Maps a health status to (text color, background color, icon direction).
@Composable
private fun UiHealthStatus.toColor() = when (this) {
    // GOOD uses the color2 pair, with the strong shade for text and the light shade for
    // background, and an up arrow.
    UiHealthStatus.GOOD -> Triple(
        first = HaloTheme.colors.ext.color2Highest,
        second = HaloTheme.colors.ext.color2Lowest,
        third = TrendLabelIconDirection.Up,
    )

    // BAD uses the color3 pair and is the only status that points the arrow down.
    UiHealthStatus.BAD -> Triple(
        first = HaloTheme.colors.ext.color3Highest,
        second = HaloTheme.colors.ext.color3Lowest,
        third = TrendLabelIconDirection.Down,
    )

    // NORMAL and UNKNOWN share neutral surface colors and still show an up arrow.
    UiHealthStatus.NORMAL,
    UiHealthStatus.UNKNOWN -> Triple(
        first = HaloTheme.colors.onSurface,
        second = HaloTheme.colors.surfaceContainerLow,
        third = TrendLabelIconDirection.Up,
    )
}

/**
 * Preview only, it calls the private overload directly so colors and directions can be mixed
 * freely.
 */
@PreviewHaloTheme
@Composable
private fun PreviewTrendLabel() {
    HaloThemeFlowColumnPreview {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(space = 8.dp)) {
            // For each status, three labels are drawn: up with "+10%", down with "-10%", and
            // "N/A", whose omitted iconDirection falls back to Up.
            UiHealthStatus.entries.forEach {
                Row(horizontalArrangement = Arrangement.spacedBy(space = 8.dp)) {
                    TrendLabel(
                        isInner = false,
                        textColor = it.toColor().first,
                        backgroundColor = it.toColor().second,
                        text = "+10%",
                        iconDirection = TrendLabelIconDirection.Up
                    )

                    TrendLabel(
                        isInner = false,
                        textColor = it.toColor().first,
                        backgroundColor = it.toColor().second,
                        text = "-10%",
                        iconDirection = TrendLabelIconDirection.Down
                    )

                    TrendLabel(
                        isInner = false,
                        textColor = it.toColor().first,
                        backgroundColor = it.toColor().second,
                        text = "N/A"
                    )
                }
            }
            // The inner row hardcodes the same color pairs that toColor gives GOOD, BAD and
            // NORMAL, so it does not follow changes to that mapping.
            Row(horizontalArrangement = Arrangement.spacedBy(space = 8.dp)) {
                TrendLabel(
                    isInner = true,
                    textColor = HaloTheme.colors.ext.color2Highest,
                    backgroundColor = HaloTheme.colors.ext.color2Lowest,
                    text = "+10%",
                    iconDirection = TrendLabelIconDirection.Up
                )

                TrendLabel(
                    isInner = true,
                    textColor = HaloTheme.colors.ext.color3Highest,
                    backgroundColor = HaloTheme.colors.ext.color3Lowest,
                    text = "-10%",
                    iconDirection = TrendLabelIconDirection.Down
                )

                TrendLabel(
                    isInner = true,
                    textColor = HaloTheme.colors.onSurface,
                    backgroundColor = HaloTheme.colors.surfaceContainerLow,
                    text = "N/A"
                )
            }
        }
    }
}
