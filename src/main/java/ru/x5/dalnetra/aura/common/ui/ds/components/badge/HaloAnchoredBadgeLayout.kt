/*
 * Draws a badge over a content slot, positioned against whichever child the caller tags with the
 * supplied modifier. Placement callbacks on the outer Box and on the tagged child write into
 * remembered state. A derived offset combines the child's bounds, the badge's measured size and
 * the theme padding into a translation for the badge layer. The anchor bounds stay null until the
 * container coordinates have been recorded, so the badge stays hidden until both callbacks have
 * run.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.badge

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Раскладка с badge, привязанным к верхнему углу content.
 *
 * 1. Badge монтируется всегда; alpha анимируется и становится видимой,
 *    когда известны границы anchor и размер badge.
 * 2. END прижимает badge к правому верхнему углу anchor, START — к левому;
 *    выступ задаётся отступом `spacings.m3` через translation.
 * 3. Границы anchor отслеживаются через `onPlaced` у `anchorModifier`, который
 *    content должен навесить на нужный дочерний элемент.
 * 4. `modifier` относится ко всему слоту.
 */
@Composable
fun HaloAnchoredBadgeLayout(
    badge: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    position: HaloAnchoredBadgePosition = HaloAnchoredBadgePosition.END,
    content: @Composable (anchorModifier: Modifier) -> Unit,
) {
    // Converted to pixels in the current density so the offset math shares units with the layer's
    // translation fields.
    val badgePaddingPx = with(LocalDensity.current) { HaloTheme.spacings.m3.toPx() }
    var containerCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Anchor bounds in the container's local space; null keeps the badge hidden.
    var visibleContentCoordinates by remember { mutableStateOf<Rect?>(null) }
    // Zero means the badge has not been measured yet.
    var badgeSize by remember { mutableStateOf(IntSize.Zero) }

    // Reads the container coordinates at placement time; if they are still null, the bounds are
    // reset to null rather than kept stale.
    val anchorModifier = Modifier.onPlaced { coordinates ->
        visibleContentCoordinates = containerCoordinates?.localBoundingBoxOf(coordinates)
    }

    // The keys rebuild the derived state whenever an input changes. For END with anchor right =
    // 300, badge width = 40 and padding = 8, x = 300 − 40 + 8 = 268, so the badge sticks out 8px
    // past the right edge.
    val badgeOffset by remember(
        visibleContentCoordinates,
        badgeSize,
        badgePaddingPx,
        position,
    ) {
        derivedStateOf {
            // Either missing input yields null, which drives alpha to 0.
            val coordinates = visibleContentCoordinates ?: return@derivedStateOf null
            if (badgeSize == IntSize.Zero) return@derivedStateOf null

            when (position) {
                // The badge width is not needed here because the translation moves the badge's
                // top-left corner, which sits padding pixels left of and above the anchor.
                HaloAnchoredBadgePosition.START -> Offset(
                    x = coordinates.left - badgePaddingPx,
                    y = coordinates.top - badgePaddingPx,
                )

                HaloAnchoredBadgePosition.END -> Offset(
                    x = coordinates.right - badgeSize.width + badgePaddingPx,
                    y = coordinates.top - badgePaddingPx,
                )
            }
        }
    }

    val badgeAlpha by animateFloatAsState(targetValue = if (badgeOffset == null) 0f else 1f)

    // TopStart places the untranslated badge at the container origin, so a container-local offset
    // can be used directly as a translation.
    Box(
        modifier = modifier.onPlaced { containerCoordinates = it },
        contentAlignment = Alignment.TopStart,
    ) {
        content(anchorModifier)

        // Declared after the content so it draws on top. Translation in a graphics layer leaves
        // measurement unchanged, so moving the badge does not re-trigger onSizeChanged.
        Box(
            modifier = Modifier
                .onSizeChanged { badgeSize = it }
                .graphicsLayer {
                    translationX = badgeOffset?.x ?: 0f
                    translationY = badgeOffset?.y ?: 0f
                    alpha = badgeAlpha
                },
            contentAlignment = Alignment.TopStart,
        ) {
            badge()
        }
    }
}

@Preview
@Composable
private fun HaloAnchoredBadgeLayoutPreview() {
    HaloThemeFlowColumnPreview {
        Text(text = "END — как year counter", style = HaloTheme.typography.bodyMedium, color = HaloTheme.colors.onSurface)
        // The top padding gives the badge room to rise above the anchor's top edge within the
        // previewed space.
        HaloAnchoredBadgeLayout(
            modifier = Modifier.padding(top = 16.dp),
            position = HaloAnchoredBadgePosition.END,
            badge = { HaloBadge(state = HaloBadgeState.Number(128), colors = HaloBadgeDefaults.blackColor()) },
        ) { anchorModifier ->
            Box(
                modifier = anchorModifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(HaloTheme.colors.surfaceContainerHigh, HaloTheme.shapes.medium),
            )
        }

        Text(text = "START — как dish badge", style = HaloTheme.typography.bodyMedium, color = HaloTheme.colors.onSurface)
        HaloAnchoredBadgeLayout(
            modifier = Modifier.padding(top = 20.dp),
            position = HaloAnchoredBadgePosition.START,
            badge = { HaloBadge(state = HaloBadgeState.CustomString("NEW"), colors = HaloBadgeDefaults.grayColor()) },
        ) { anchorModifier ->
            Box(
                modifier = anchorModifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(HaloTheme.colors.surfaceContainerHigh, HaloTheme.shapes.medium),
            )
        }
    }
}
