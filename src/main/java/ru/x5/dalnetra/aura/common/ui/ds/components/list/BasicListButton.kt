/*
 * Renders a full-width tonal list button with caller content on the left and a trailing icon tile
 * on the right, all colored from one HaloListButtonColors set. The button takes its container and
 * text colors from that set, and the icon tile takes its own background and tint from it. A
 * preview shows the same row with four color sets.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.ui.tooling.preview.Preview

@Composable
internal fun BasicListButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    icon: ImageVector,
    colors: HaloListButtonColors,
) {
    // The end padding is 10dp against 16dp at the start, so the icon tile sits closer to the right
    // edge than the content sits to the left.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = colors.containerColor,
            contentColor = colors.textColor
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 12.dp,
            end = 10.dp,
            bottom = 12.dp
        )
    ) {
        // Inside the button's row, weight(1f) gives the content all width left after the spacer
        // and icon, so long text wraps instead of pushing the icon out. TopStart pins multi-line
        // content to the top left.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // bodyLargeCompact becomes the default for any Text without its own style. Explicit
            // arguments, such as fontWeight in the preview, replace only that attribute.
            CompositionLocalProvider(
                LocalTextStyle provides HaloTheme.typography.bodyLargeCompact
            ) {
                content()
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // The Surface sets the content color to iconColor, which the Icon uses as its tint by
        // default.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = colors.iconBackground,
            contentColor = colors.iconColor
        ) {
            // The 16dp glyph plus 12dp padding on each side gives a 40dp tile. A null
            // contentDescription leaves the icon unlabelled, so the button's accessible label
            // comes from content alone.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp)
                    .size(16.dp)
            )
        }
    }
}

/**
 * Same label and arrow in each button, so only the colors differ. The last button overrides a
 * single field, containerColor, on the link defaults.
 */
@Preview
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HaloListButtonPreview() {
    HaloThemeFlowColumnPreview {
        BasicListButton(
            onClick = { },
            content = {
                Text(
                    text = "Дополнительные расходы",
                    fontWeight = FontWeight.Medium
                )
            },
            icon = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            colors = HaloExternalLinkListButtonDefaults.colors()
        )

        BasicListButton(
            onClick = { },
            content = {
                Text(
                    text = "Дополнительные расходы",
                    fontWeight = FontWeight.Medium
                )
            },
            icon = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            colors = HaloLinkListButtonDefaults.colors()
        )

        BasicListButton(
            onClick = { },
            content = {
                Text(
                    text = "Дополнительные расходы",
                    fontWeight = FontWeight.Medium
                )
            },
            icon = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            colors = HaloSelectedListButtonDefaults.colors()
        )

        BasicListButton(
            onClick = { },
            content = {
                Text(
                    text = "Дополнительные расходы",
                    fontWeight = FontWeight.Medium
                )
            },
            icon = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            colors = HaloLinkListButtonDefaults.colors(containerColor = HaloTheme.colors.ext.color1Low)
        )
    }
}
