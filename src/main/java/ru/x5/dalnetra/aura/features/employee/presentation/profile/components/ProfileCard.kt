/*
 * Draws a full-width card that shows one icon beside one line of text. Shadow, padding, colors and
 * shape default to HaloTheme values, and the caller can override each of them. The Surface handles
 * the background, shadow and clicks. An inner Row places the icon and text side by side, centered
 * vertically.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Keeps the text on a single line so a long value is cut off with an ellipsis instead of making
 * the card taller.
 */
private const val DEFAULT_POSITION_MAX_LINES = 1

private val DefaultElevation = 3.dp

@Composable
fun ProfileCard(
    text: String,
    icon: ImageVector,
    elevation: Dp = DefaultElevation,
    contentPadding: PaddingValues = PaddingValues(HaloTheme.spacings.m6),
    containerColor: Color = HaloTheme.colors.surface,
    contentColor: Color = HaloTheme.colors.onSurface,
    shape: Shape = HaloTheme.shapes.large,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The Surface is given a click lambda even when onClick is null; in that case tapping it
    // invokes nothing.
    Surface(
        onClick = { onClick?.invoke() },
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = elevation,
        modifier = modifier.fillMaxWidth(),
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, here the padded icon or
        // the single text line.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // The icon takes up m12 plus m4 padding on each side. Its tint is the theme's primary
            // color, whatever contentColor is.
            Icon(
                modifier = Modifier
                    .padding(HaloTheme.spacings.m4)
                    .size(HaloTheme.spacings.m12),
                imageVector = icon,
                contentDescription = null,
                tint = HaloTheme.colors.primary,
            )

            Text(
                text = text,
                style = HaloTheme.typography.textLineLarge,
                color = contentColor,
                maxLines = DEFAULT_POSITION_MAX_LINES,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun ProfileCardPreview() {
    // The defaults read HaloTheme, so the preview wraps the card in the theme.
    HaloTheme {
        ProfileCard(
            text = "Категорийный менеджер",
            icon = Icons.Default.Person,
        )
    }
}
