/*
 * Draws a one-line label inside a fixed-height Row with a rounded background, optionally preceded
 * by an icon slot. The style decides the background and text colors from the passed color or the
 * theme, and isCompact sets the height and font size. Whether there is an icon, together with
 * isCompact, sets the start and end padding. All sizes, shapes and theme colors are read from
 * HaloTheme.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val STYLE_LIGHT_ALPHA = 0.15f

@Composable
fun AppLabel(
    text: String,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    style: AppLabelStyle = AppLabelStyle.LIGHT,
    color: Color = HaloTheme.colors.outlineVariant,
    isCompact: Boolean = false,
    ) {
    // LIGHT and HEAVY both fill with the given color; LIGHT's alpha is replaced later in the
    // background modifier.
    val backgroundColor = when (style) {
        AppLabelStyle.LIGHT -> color
        AppLabelStyle.HEAVY -> color
        AppLabelStyle.WHITE -> HaloTheme.colors.surface
    }

    // HEAVY puts onPrimary text over the solid fill, while LIGHT and WHITE draw text in the given
    // color.
    val contentColor = when (style) {
        AppLabelStyle.LIGHT -> color
        AppLabelStyle.HEAVY -> HaloTheme.colors.onPrimary
        AppLabelStyle.WHITE -> color
    }

    // Start padding is 0 for compact with an icon, m1 for non-compact with an icon, and m2 with no
    // icon.
    val paddingHorizontal =  when {
        icon != null && isCompact -> 0.dp
        icon != null && !isCompact -> HaloTheme.spacings.m1
        else -> HaloTheme.spacings.m2
    }

    // The end padding widens to m3 only for a non-compact label with an icon.
    val paddingHorizontalEnd = when {
        icon != null && !isCompact -> HaloTheme.spacings.m3
        else -> HaloTheme.spacings.m2
    }
    val containerHeight = if (isCompact) {
        HaloTheme.spacings.m8
    } else {
        HaloTheme.spacings.m10
    }

    Row(
        modifier = modifier
            .height(containerHeight)
            .clip(HaloTheme.shapes.small)
            .background(
                when (style) {
                    // Any alpha on the given color is replaced by 0.15, so the fill is a faint
                    // tint behind text in the same color.
                    AppLabelStyle.LIGHT -> backgroundColor.copy(alpha = STYLE_LIGHT_ALPHA)
                    else -> backgroundColor
                }
            )
            .padding(
                start = paddingHorizontal,
                end = paddingHorizontalEnd,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon gets a 1dp inset at the top, bottom and start, plus an m1 gap before the text.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .padding(vertical = 1.dp)
                    .padding(start = 1.dp)
            ) {
                icon.invoke()
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m1))
        }
        Text(
            text = text,
            color = contentColor,
            maxLines = 1,
            style = if (isCompact) {
                HaloTheme.typography.bodySmall
            } else {
                HaloTheme.typography.bodyMedium
            },
        )
    }
}
