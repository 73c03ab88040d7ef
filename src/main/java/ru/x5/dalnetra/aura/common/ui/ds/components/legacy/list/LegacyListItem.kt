/*
 * Draws a list row on a Surface. From start to end it holds an optional six-dot edit marker, an
 * optional leading icon, a title and subtitle column that fills the free width, and then the
 * suffix and trailing icon grouped at the end. Each slot lambda runs inside a
 * CompositionLocalProvider, so its default content color comes from LegacyListItemColors, and the
 * suffix also gets a text style. EditIcon stacks three DotViewRow rows of two dots each. When
 * showPlaceholder is true, a placeholder covers the row and clicks are turned off.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
/**
 * All colors come from one LegacyListItemColors value, and shape, padding and spacing default to
 * HaloTheme tokens, so a caller can restyle the row through parameters alone.
 */
@Composable
fun LegacyListItem(
    title: AnnotatedString,
    isShowEditIcon: Boolean = false,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    suffix: @Composable (RowScope.() -> Unit)? = null,
    shape: Shape = HaloTheme.shapes.large,
    elevation: Dp = LegacyListItemDefaults.DEFAULT_ELEVATION,
    showPlaceholder: Boolean = false,
    colors: LegacyListItemColors = LegacyListItemDefaults.legacyListLabelItemColors(),
    contentPadding: PaddingValues = PaddingValues(HaloTheme.spacings.m6),
    onClick: (() -> Unit)? = null,
) {

    // The Surface is clickable only when onClick is non-null and no placeholder shows. The safe
    // call in the lambda turns a null onClick into a no-op. sizeIn keeps the row at least
    // LegacyListItemDefaults.minHeight tall even with one short title.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier
            .sizeIn(minHeight = LegacyListItemDefaults.minHeight),
        enabled = showPlaceholder.not() && onClick != null,
        shape = shape,
        color = colors.containerColor,
        shadowElevation = elevation,
    ) {
        // placeholder is chained before padding(contentPadding), so it applies to the padded row
        // and not only to the inner content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = showPlaceholder,
                    color = HaloTheme.colors.surfaceDim,
                    shape = HaloTheme.shapes.small,
                    padding = PaddingValues(
                        horizontal = HaloTheme.spacings.m6,
                        vertical = HaloTheme.spacings.m6,
                    ),
                )
                .padding(
                    contentPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When shown, the edit marker comes before the leading icon and gets an extra m4 start
            // inset on top of contentPadding.
            if (isShowEditIcon) {
                EditIcon(
                    modifier = Modifier.padding(start = HaloTheme.spacings.m4)
                )
            }

            leadingIcon?.let {
                // Passing this@Row gives the slot the outer RowScope, so it can use Row modifiers
                // such as align or weight.
                CompositionLocalProvider(
                    LocalContentColor provides colors.leadingIconColor,
                    content = { it(this@Row) }
                )
            }

            // weight(1f) gives the text column all width left after the other children are
            // measured. This pushes the suffix and trailing group to the end edge, and long titles
            // wrap instead of pushing the icons out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = title,
                    color = colors.titleColor,
                    style = HaloTheme.typography.titleMedium,
                )

                // A null subtitle adds nothing, so the column then holds only the title.
                subtitle?.let {
                    Text(
                        text = it,
                        color = colors.subtitleColor,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }

            // This inner Row groups the suffix and trailing icon at m2 spacing, tighter than the
            // outer m6. Inside it, this@Row resolves to this inner Row, so these slots receive its
            // scope.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                suffix?.let {
                    // Besides the color, the suffix gets bodySmall as its default text style, so
                    // plain Text in the slot is styled with no extra arguments.
                    CompositionLocalProvider(
                        LocalContentColor provides colors.suffixColor,
                        LocalTextStyle provides HaloTheme.typography.bodySmall,
                        content = { it(this@Row) },
                    )
                }

                trailingIcon?.let {
                    CompositionLocalProvider(
                        LocalContentColor provides colors.trailingIconColor,
                        content = { it(this@Row) },
                    )
                }
            }
        }
    }
}

@Composable
private fun EditIcon(modifier: Modifier = Modifier) {
    // The three dot rows sit m2 apart, with m6 padding above and below the block.
    Column(
        modifier = modifier.padding(vertical = HaloTheme.spacings.m6),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        repeat(3) { DotViewRow() }
    }
}

@Composable
private fun DotViewRow() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot is an m2 square with a medium-shape background, and dots are spaced m2 apart,
        // so the gaps equal the dot size.
        repeat(2) {
            Box(
                modifier = Modifier
                    .size(HaloTheme.spacings.m2)
                    .background(
                        color = HaloTheme.colors.onSurfaceVariant,
                        shape = HaloTheme.shapes.medium
                    )
            )
        }
    }
}

@Preview
@Composable
@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead."
)
private fun LegacyListItemPreview() {
    HaloTheme {

    }
}
