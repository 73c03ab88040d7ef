package ru.x5.dalnetra.aura.common.base.presentation.snackbar

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.min
import ru.x5.dalnetra.aura.common.ui.ds.components.snackbar.HaloSnackbar
import ru.x5.dalnetra.aura.common.ui.ds.components.snackbar.HaloSnackbarButton
import ru.x5.dalnetra.aura.common.ui.ds.components.snackbar.HaloSnackbarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon

/** Maximum width of the snackbar content. */
private val MAX_WIDTH: Dp = 360.dp

/**
 * Composable helper to render the currently visible [snackbarProperties] message.
 *
 * It fills the available width (up to [MAX_WIDTH]) and aligns content to the bottom center. Uses
 * [Crossfade] to animate transitions between messages.
 *
 * @param snackbarProperties Properties to display or null to hide
 * @param modifier Modifier to apply to the container
 */
@Composable
internal fun SnackbarContent(
    snackbarProperties: SnackbarProperties?,
    modifier: Modifier = Modifier,
) {
    val bottomPadding = LocalSnackbarBottomPadding.current
    Box(
        modifier = modifier.padding(horizontal = 4.dp).width(MAX_WIDTH),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // A null target crossfades the last message out; each target gets its own slot, so the
        // swipe state starts fresh for every message.
        Crossfade(snackbarProperties) { properties ->
            if (properties != null)
                SwipeToDismissContainer(properties.onDismiss) { swipeModifier ->
                    HaloSnackbar(
                        modifier = Modifier.padding(bottom = bottomPadding).then(swipeModifier),
                        icon = { properties.icon.imageVector.Icon() },
                        title = properties.title?.let { { Text(it) } },
                        description = properties.description?.let { { Text(it) } },
                        buttons =
                            properties.buttons
                                .takeIf { it.isNotEmpty() }
                                ?.let { buttons ->
                                    {
                                        // Empty button lists become null above, so no button slot
                                        // is shown.
                                        buttons.forEach {
                                            HaloSnackbarButton(onClick = it.onClick) { Text(it.text) }
                                        }
                                    }
                                },
                        colors = when (properties.type) {
                            // Exhaustive over Type, so a new type needs its own colors here.
                            SnackbarProperties.Type.SUCCESS -> HaloSnackbarDefaults.successColors()
                            SnackbarProperties.Type.ERROR -> HaloSnackbarDefaults.errorColors()
                        }
                    )
                }
        }
    }
}

/**
 * Wraps [content] with horizontal swipe-to-dismiss behaviour. The content fades out as it is
 * dragged away from the center, and [onDismissRequest] is called once it settles off-center.
 *
 * @param onDismissRequest Callback to be called when swipe animation completed
 * @param modifier Modifier to apply before the swipe handling
 * @param content Composable block that receives the modifier carrying the swipe animation.
 */
@Composable
private fun SwipeToDismissContainer(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    val containerWidth = LocalWindowInfo.current.containerSize.width.toFloat()
    val density = LocalDensity.current
    val maxWidthPx = with(density) { MAX_WIDTH.toPx() }
    // containerSize is in pixels, so the cap is converted to pixels too; on windows narrower than
    // MAX_WIDTH the fade completes within the window width.
    val maxSwipeDistance = min(maxWidthPx, containerWidth)

    val anchoredDraggableState = remember {
        AnchoredDraggableState(
            initialValue = HorizontalSwipeAnchor.CENTER,
            anchors = DraggableAnchors {
                // Outer anchors sit at ±maxSwipeDistance, where the fade below reaches full
                // transparency, so a settled swipe leaves the content fully transparent.
                HorizontalSwipeAnchor.LEFT at -maxSwipeDistance
                HorizontalSwipeAnchor.CENTER at 0f
                HorizontalSwipeAnchor.RIGHT at maxSwipeDistance
            },
        )
    }

    val currentValue = anchoredDraggableState.currentValue
    // Keyed on the settled anchor, so this reruns only when a swipe settles; the state starts at
    // CENTER, so the first run never dismisses.
    LaunchedEffect(currentValue) {
        if (anchoredDraggableState.currentValue != HorizontalSwipeAnchor.CENTER)
            onDismissRequest.invoke()
    }

    val alpha by remember {
        derivedStateOf {
            // Alpha falls linearly from 1 at center to 0 at maxSwipeDistance in either direction,
            // e.g. with a 720px limit an offset of -180px gives (720 - 180) / 720 = 0.75.
            val currentOffset = abs(anchoredDraggableState.offset)
                .coerceIn(0f, maxSwipeDistance)
            val distanceFromCenter = abs(maxSwipeDistance - currentOffset)

            // Map distance to alpha (0 to 1)
            distanceFromCenter / maxSwipeDistance
        }
    }

    content.invoke(
        modifier
            .graphicsLayer {
                // Offset and alpha are read inside graphicsLayer, so dragging updates the layer
                // without recomposing the content.
                translationX = anchoredDraggableState.offset
                this.alpha = alpha
            }
            .anchoredDraggable(
                state = anchoredDraggableState,
                orientation = Orientation.Horizontal,
            )
    )
}

/**
 * Compose-friendly bottom offset (in dp) applied to snackbar content. Default value of 0 means
 * no offset.
 */
val LocalSnackbarBottomPadding = compositionLocalOf { 0.dp }
