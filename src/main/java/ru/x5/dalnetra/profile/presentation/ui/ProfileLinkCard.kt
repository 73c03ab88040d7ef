/*
 * Renders a full-width, clickable profile card with a leading image, a bold title, a subtitle and
 * a trailing icon inside a small rounded pill. The outer Surface handles the click and casts a
 * fixed shadow. Inside it, a Row lays the three parts left to right, and the text column takes the
 * spare width. Colors, shapes, spacing and text styles come from HaloTheme, while sizes come from
 * the private constants below.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowUpRight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is extended with fillMaxWidth, so the card always spans its parent's
 * width. The trailing icon defaults to the HaloIcons arrow and can be swapped without changing the
 * pill that frames it.
 */
@Composable
fun ProfileLinkCard(
    title: String,
    subtitle: String,
    leadingIcon: Painter,
    modifier: Modifier = Modifier,
    trailingIcon: ImageVector = HaloIcons.X24.arrowUpRight,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        contentColor = HaloTheme.colors.onSurface,
        tonalElevation = 0.dp,
        shadowElevation = DefaultElevation,
    ) {
        // The padding sits inside the Surface, so both the shaded area and the click target
        // include it.
        Row(
            modifier = Modifier.padding(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // contentDescription is null, so accessibility services get no label for the leading
            // image.
            Image(
                painter = leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(LeadingIconSize),
            )
            // weight(1f) gives this column whatever width remains after the 40dp image and the
            // 36dp pill. Long text is then ellipsized instead of pushing the pill out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                Text(
                    text = title,
                    color = HaloTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.textLineLarge,
                )
                Text(
                    text = subtitle,
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = HaloTheme.typography.textLineMedium,
                )
            }
            // The Box and the inner Surface share the 36dp size, and the 20dp icon is centered
            // within them, leaving 8dp on each side.
            Box(
                modifier = Modifier.size(TrailingPillSize),
                contentAlignment = Alignment.Center,
            ) {
                Surface(
                    modifier = Modifier.size(TrailingPillSize),
                    shape = HaloTheme.shapes.medium,
                    color = HaloTheme.colors.surfaceVariant,
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp,
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = trailingIcon,
                            contentDescription = null,
                            modifier = Modifier.size(TrailingIconSize),
                            tint = HaloTheme.colors.onSurface,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Only the outer card uses this shadow, because the pill sets its own elevation to zero.
 */
private val DefaultElevation: Dp = 3.dp
private val LeadingIconSize: Dp = 40.dp
private val TrailingPillSize: Dp = 36.dp
private val TrailingIconSize: Dp = 20.dp

@Preview
@Composable
private fun ProfileLinkCardPreview() {
    // The card reads HaloTheme values, so the preview wraps it in HaloTheme. It reuses the arrow
    // vector as the leading image through rememberVectorPainter.
    HaloTheme {
        ProfileLinkCard(
            title = "Офферы и акции",
            subtitle = "Здесь собраны все акции и спецпредложения для вас — просто выберите, что хотите применить",
            leadingIcon = rememberVectorPainter(HaloIcons.X24.arrowUpRight),
            onClick = {},
        )
    }
}
