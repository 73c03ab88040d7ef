/*
 * Groups the visual settings for rendering markup: base text style, role colors, link styles for
 * normal and pressed states, block spacing, and the look of dividers, tables, images and collapse
 * labels. Instances are normally built by the composable default, which reads the current
 * HaloTheme, so it can only be called during composition; as a data class, copy can then override
 * single fields.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** Визуальные настройки рендера. Собираем из DS-темы — [default]. */
data class MarkupStyle(
    val textStyle: TextStyle,
    val roleColors: MarkupRoleColors,
    val linkStyle: SpanStyle,
    val linkPressedStyle: SpanStyle,
    val blockSpacing: Dp,
    val nestedBlockSpacing: Dp,
    val dividerColor: Color,
    val dividerThickness: Dp,
    val tableBorderColor: Color,
    val tableBorderWidth: Dp,
    val tableHeaderBackground: Color,
    val imageShape: Shape,
    val imageBackground: Color,
    val imagePlaceholderTint: Color,
    val collapseLabelStyle: TextStyle,
    val collapseLabelColor: Color,
) {

    companion object {

        /**
         * Composable because it reads HaloTheme values; only the base text style is a parameter,
         * defaulting to the theme's bodyMedium.
         */
        @Composable
        fun default(textStyle: TextStyle = HaloTheme.typography.bodyMedium): MarkupStyle {
            // Read once so every color field below comes from the same theme palette.
            val colors = HaloTheme.colors
            // Links stay underlined in both states and differ only in color; dividers and table
            // borders share outlineVariant and the thin stroke width. collapseLabelStyle is always
            // bodyMedium, even when another textStyle is passed.
            return MarkupStyle(
                textStyle = textStyle,
                roleColors = MarkupRoleColors.from(colors),
                linkStyle = SpanStyle(color = colors.primary, textDecoration = TextDecoration.Underline),
                linkPressedStyle = SpanStyle(
                    color = colors.onPrimaryContainer,
                    textDecoration = TextDecoration.Underline,
                ),
                blockSpacing = HaloTheme.spacings.m2,
                nestedBlockSpacing = HaloTheme.spacings.m1,
                dividerColor = colors.outlineVariant,
                dividerThickness = HaloTheme.strokes.thin.width,
                tableBorderColor = colors.outlineVariant,
                tableBorderWidth = HaloTheme.strokes.thin.width,
                tableHeaderBackground = colors.surfaceContainerLow,
                imageShape = HaloTheme.shapes.medium,
                imageBackground = colors.surfaceContainerLow,
                imagePlaceholderTint = colors.onSurfaceVariant,
                collapseLabelStyle = HaloTheme.typography.bodyMedium,
                collapseLabelColor = colors.onPrimaryContainer,
            )
        }
    }
}
