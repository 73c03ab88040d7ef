/*
 * Adds pinch, pan and tap handling to a composable by delegating to the telephoto zoomable
 * modifier. One overload creates and remembers its own zoom state with a maximum zoom factor; the
 * other takes a caller-owned ZoomableState, so the caller can observe or drive the zoom. Both pass
 * the enabled flag and click callbacks through unchanged.
 */
package ru.x5.mrm.composeUiComponents.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.ZoomableState
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.zoomable as telephotoZoomable

/**
 * Content can be zoomed to at most three times its size unless a caller passes another limit.
 */
private const val DEFAULT_MAX_ZOOM = 3f

fun Modifier.zoomable(
    maxZoom: Float = DEFAULT_MAX_ZOOM,
    enabled: Boolean,
    onClick: ((gesturePosition: Offset) -> Unit)? = null,
    onLongClick: ((gesturePosition: Offset) -> Unit)? = null,
) = composed {
    // Remembered inside composed, so each place the modifier is used keeps its own zoom state
    // across recompositions.
    val state = rememberZoomableState(zoomSpec = ZoomSpec(maxZoomFactor = maxZoom))
    telephotoZoomable(
        state = state,
        enabled = enabled,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}

/**
 * Caller-owned state; the zoom limit is whatever that state was created with.
 */
fun Modifier.zoomable(
    state: ZoomableState,
    enabled: Boolean,
    onClick: ((gesturePosition: Offset) -> Unit)? = null,
    onLongClick: ((gesturePosition: Offset) -> Unit)? = null,
) = telephotoZoomable(
    state = state,
    enabled = enabled,
    onClick = onClick,
    onLongClick = onLongClick,
)
