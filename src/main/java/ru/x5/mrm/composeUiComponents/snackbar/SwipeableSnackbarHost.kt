/*
 * Shows the current snackbar of a SnackbarHostState in a host that the user can drag sideways, and
 * dismisses the snackbar when the drag settles fully to the left or right. The host's measured
 * width sets the swipe anchors at minus width, zero and width. Each snackbar message is a JSON
 * string, decoded with the Json instance from Koin into the text passed to AppSnackbar.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ru.x5.mrm.composeUiComponents.snackbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.composeUiComponents.swipeable.FractionalThreshold
import ru.x5.mrm.composeUiComponents.swipeable.rememberSwipeableState
import ru.x5.mrm.composeUiComponents.swipeable.swipeable

/**
 * Fraction given to FractionalThreshold for every pair of anchors.
 */
private const val FRACTION = 0.3f
@Composable
fun SwipeableAppSnackbarHost(
    hostState: SnackbarHostState
) {
    // Returning here drops the remembered size and swipe state, so each new snackbar starts at
    // Initial with a fresh measurement.
    if (hostState.currentSnackbarData == null) {
        return
    }
    var size by remember {
        mutableStateOf(Size.Zero)
    }
    val state = rememberSwipeableState(
        initialValue = SwipeDirection.Initial
    )
    val width = remember(size) {
        // Before the first measurement the width is 0, which would put all three anchors at 0f;
        // using 1f keeps them apart, as anchors -1, 0 and 1.
        if (size.width == 0f) 1f else size.width
    }
    if (state.isAnimationRunning) {
        // Dismiss the snackbar once the swipe animation has settled on a side anchor
        DisposableEffect(key1 = Unit) {
            onDispose {
                when (state.currentValue) {
                    // Settling back at the centre keeps the snackbar visible.
                    SwipeDirection.Initial -> {}
                    SwipeDirection.Left, SwipeDirection.Right -> {
                        hostState.currentSnackbarData?.dismiss()
                    }
                }
            }
        }
    }
    // The swipe offset is in pixels and is converted to dp, so only the AppSnackbar moves while
    // the host stays in place.
    val offset = LocalDensity.current.run { state.offset.value.toDp() }
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier
            .onSizeChanged { size = Size(it.width.toFloat(), it.height.toFloat()) }
            .swipeable(
                state = state,
                anchors = mapOf(
                    -width to SwipeDirection.Left,
                    0f to SwipeDirection.Initial,
                    width to SwipeDirection.Right
                ),
                thresholds = remember {
                    { _, _ -> FractionalThreshold(FRACTION) }
                },
                orientation = Orientation.Horizontal
            ),
        snackbar = { snackbarData ->
            val json = GlobalContext.get().get<Json>()
            json.decodeFromString<SnackbarMessageData?>(snackbarData.visuals.message).let {
                // A null decode result gives an empty message and no additional message.
                AppSnackbar(
                    modifier = Modifier.offset(x = offset),
                    message = it?.message ?: "",
                    actionText = snackbarData.visuals.actionLabel,
                    additionalMessage = it?.additionalMessage,
                    onAction = snackbarData::performAction
                )
            }
        }
    )
}
