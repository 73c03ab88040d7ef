/*
 * Renders a card-like row with a title, an optional subtitle and an optional group of controls
 * placed before or after the text. A Surface supplies the click handling, shape, shadow and
 * container color, and a Row inside it lays out the controls beside a text column that takes the
 * remaining width. A placeholder modifier can cover the row while content is loading. Colors for
 * the container and the text are picked through LegacyControlsColors according to the enabled
 * flag.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.ui.tooling.preview.Preview

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
public fun LegacyControls(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    controlsContent: (@Composable RowScope.() -> Unit)? = null,
    enabled: Boolean = true,
    shape: Shape = HaloTheme.shapes.large,
    elevation: Dp = LegacyControlsDefaults.elevation,
    showPlaceholder: Boolean = false,
    colors: LegacyControlsColors = LegacyControlsDefaults.legacyControlsColors(),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = HaloTheme.spacings.m8,
        vertical = HaloTheme.spacings.m6,
    ),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    controlsPosition: ControlsPosition = ControlsPosition.START,
    onClick: (() -> Unit)? = null,
) {
    // Keeps the controls' state when they move between the start and the end of the row
    val movableControlsContent = remember(controlsContent) {
        // A null controlsContent yields null here, so nothing is emitted in either position. A new
        // lambda instance creates new movable content, which drops the state that was kept for the
        // old one.
        controlsContent?.let { content ->
            movableContentOf { rowScope: RowScope -> content(rowScope) }
        }
    }
    // The Surface is clickable only when enabled is true, no placeholder is shown and onClick is
    // non-null. The wrapper lambda is remembered per onClick so the callback stays stable across
    // recompositions, and its null-safe call never invokes a missing handler.
    Surface(
        onClick = remember(onClick) { { onClick?.invoke() } },
        modifier = modifier,
        enabled = enabled && !showPlaceholder && onClick != null,
        shape = shape,
        color = colors.containerColor(enabled),
        shadowElevation = elevation,
    ) {
        // The placeholder comes before padding(contentPadding) in the modifier chain, so it is
        // measured against the full row rather than the padded content area. The minimum height
        // keeps a single-line row from shrinking below the default.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = LegacyControlsDefaults.minHeight)
                .placeholder(
                    visible = showPlaceholder,
                    color = HaloTheme.colors.surfaceDim,
                    shape = HaloTheme.shapes.small,
                    padding = PaddingValues(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m6,
                    ),
                )
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = verticalAlignment,
        ) {

            // Row already mirrors its children in RTL, so START is the start edge in both
            // directions without swapping.
            val controlsPositionInCurrentLayout = controlsPosition
            // At most one of the two position checks matches, so the controls are composed once.
            // When controlsPosition changes, the movable content is moved to the other branch
            // rather than recreated.
            if (controlsPositionInCurrentLayout == ControlsPosition.START) {
                movableControlsContent?.invoke(this)
            }

            // weight(1f) gives the text column all the width left after the controls and the
            // spacing, so a long title wraps instead of pushing the controls out of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = title,
                    color = colors.titleColor(enabled),
                    style = HaloTheme.typography.titleMedium,
                )
                // Without a subtitle only the title is emitted, leaving no empty line in the
                // column.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colors.subtitleColor(enabled),
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }

            if (controlsPositionInCurrentLayout == ControlsPosition.END) {
                movableControlsContent?.invoke(this)
            }
        }
    }
}

@Preview
@Composable
private fun LegacyControlsRadioButtonPreview() {
    // HaloTheme wraps the preview so the theme shapes, spacings, colors and typography read by the
    // component resolve.
    HaloTheme {
        Column {


        }
    }
}
