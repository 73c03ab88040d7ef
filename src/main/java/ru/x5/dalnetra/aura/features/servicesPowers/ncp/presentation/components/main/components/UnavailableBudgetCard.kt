/*
 * Draws a rounded card that shows a circular leading icon, a title with optional wrapping content
 * beneath it, and a trailing chevron, all laid out in one row. The outer Surface supplies the
 * shape and background, and the Row inside sets the padding and arranges the three parts. The
 * preview renders the card with only a title and an icon.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * content is a FlowRowScope lambda; when it is null only the title appears in the text column.
 */
@Composable
fun UnavailableClickableCard(
    title: String,
    content: @Composable (FlowRowScope.() -> Unit)? = null,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the outer Surface, while the padding goes on the inner Row, so
    // the background colour also fills the padded area.
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The circular badge is as wide as the icon's m12 size plus twice the m4 padding,
            // because the padding sits inside the Surface.
            Surface(
                shape = CircleShape,
                color = HaloTheme.colors.outline,
                contentColor = HaloTheme.colors.onPrimary,
            ) {
                // A null contentDescription lets screen readers skip this icon; its explicit tint
                // matches the badge's contentColor.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m4)
                        .size(HaloTheme.spacings.m12),
                    tint = HaloTheme.colors.onPrimary,
                )
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
            // weight(1f) gives this column all the width left after the badge, the spacers and the
            // chevron, so a long title wraps instead of pushing the chevron off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.outlineVariant,
                )
                // The FlowRow is only added when content is given, so a card with only a title
                // gets no extra m1 gap below it.
                content?.let {
                    // Items wrap onto new lines with m2 gaps in both directions and are centred
                    // vertically within each line.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        itemVerticalAlignment = Alignment.CenterVertically,
                        content = it,
                    )
                }
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            Surface(
                shape = HaloTheme.shapes.large,
                color = HaloTheme.colors.surfaceContainer,
                contentColor = HaloTheme.colors.surfaceContainerHigh,
            ) {
                // This Icon sets no tint, so it takes the surrounding Surface's contentColor,
                // surfaceContainerHigh.
                Icon(
                    imageVector = HaloIcons.X24.Chevron1Right,
                    contentDescription = "Arrow sign",
                    modifier = Modifier.size(
                        size = HaloTheme.spacings.m10,
                    ),
                )
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = false, backgroundColor = 0xFFFFFFFF)
@Composable
private fun UnavailableClickableCardPreview() {
    HaloTheme {
        UnavailableClickableCard(
            title = "Скоро будет ",
            icon = HaloIcons.X24.Clock,
        )
    }
}
