package ru.x5.una.kmp.ui.components.controls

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import ru.x5.una.kmp.ui.components.list.UnaListItemMinHeight
import ru.x5.una.kmp.ui.components.placeholder.placeholder
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * A customized container that displays title, optional supporting text and optional controls.
 *
 * @param title The primary text label for the row item.
 * @param subtitle The supporting text for the row item.
 * @param controlsContent The rich composable for content that appears at the start or end of the row item.
 * @param enabled Controls the enabled state of the component. When `false`, this component will not be clickable.
 * @param shape  Defines the shape of the container, represented by the `shape`.
 * @param elevation Represents the elevation of the container.
 * @param showPlaceholder Decides whether a placeholder should be displayed over the content.
 * */
@Composable
fun UnaControls(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    controlsContent: @Composable() (RowScope.() -> Unit)? = null,
    enabled: Boolean = true,
    shape: Shape = UnaTheme.shapes.large,
    elevation: Dp = UnaTheme.elevations.raised,
    showPlaceholder: Boolean = false,
    colors: UnaControlsColors = UnaControlsDefaults.unaControlsColors(),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = UnaTheme.dimens.dp16,
        vertical = UnaTheme.dimens.dp12,
    ),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    controlsPosition: ControlsPosition = ControlsPosition.START,
    onClick: (() -> Unit)? = null,
) {
    // The Surface is clickable only when enabled, no placeholder is shown, and onClick is set.
    // Colors follow `enabled` alone, so a row with no onClick, or one showing a placeholder, still
    // uses enabled colors.
    Surface(
        modifier = modifier,
        onClick = remember(onClick) { { onClick?.invoke(); Unit } },
        enabled = enabled && !showPlaceholder && (onClick != null),
        shape = shape,
        color = colors.containerColor(enabled),
        shadowElevation = elevation,
    ) {
        // The placeholder comes before padding(contentPadding), so it measures the unpadded row.
        // Its own insets stay at 16/12 even when contentPadding changes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = UnaListItemMinHeight)
                .placeholder(
                    visible = showPlaceholder,
                    shape = UnaTheme.shapes.small,
                    color = UnaTheme.colors.backgroundLevel1,
                    contentPadding = PaddingValues(
                        horizontal = UnaTheme.dimens.dp16,
                        vertical = UnaTheme.dimens.dp12,
                    ),
                )
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
            verticalAlignment = verticalAlignment,
        ) {
            // Row already places its first child at the start edge, which is the right in RTL, so
            // START needs no swapping.
            val directedControlsPosition = controlsPosition
            if (directedControlsPosition == ControlsPosition.START) {
                controlsContent?.invoke(this)
            }

            // The weight takes all remaining width, which pushes the controls to the row edge at
            // their own size.
            Column(Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = colors.titleColor(enabled),
                    style = UnaTheme.typography.titleMedium,
                )
                // A null subtitle adds no second line and reserves no space for one.
                subtitle?.let {
                    Text(
                        text = it,
                        color = colors.subtitleColor(enabled),
                        style = UnaTheme.typography.bodyMedium,
                    )
                }
            }
            if (directedControlsPosition == ControlsPosition.END) {
                controlsContent?.invoke(this)
            }
        }
    }
}
