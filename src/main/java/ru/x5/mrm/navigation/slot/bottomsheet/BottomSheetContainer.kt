/*
 * Hosts the bottom sheet of a slot navigator. A nullable node drives the sheet state: the sheet is
 * shown while a node is set and hidden when the node is null, and the node's options decide
 * outside-click dismissal and the scrim colour. While the sheet hides, an empty box keeps the last
 * measured height so the slide-out still has something to move. If the sheet becomes invisible
 * while a node is still set, the receiver's hide() is called, and the stored height is cleared
 * once the sheet is invisible.
 */
package ru.x5.mrm.navigation.slot.bottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.snap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.x5.mrm.navigation.slot.SlotNavigator

/**
 * Container for bottom sheet navigation.
 *
 * Shows or hides the bottom sheet based on [bottomSheetNode].
 *
 * @param bottomSheetNode Current bottom sheet node to display, or null if no sheet is shown
 * @param content Content composable to render inside the bottom sheet
 */
@Composable
fun SlotNavigator.BottomSheetContainer(
    bottomSheetNode: BottomSheetNavigationNode?,
    content: @Composable (BottomSheetNavigationNode) -> Unit,
) {
    val scope = rememberCoroutineScope()

    // The starting value follows the node, so a sheet that has a node on first composition starts
    // expanded instead of animating in. confirmStateChange accepts every change.
    val modalSheetState = rememberBottomSheetState(
        initialValue = if (bottomSheetNode == null) {
            BottomSheetValue.Hidden
        } else {
            BottomSheetValue.Expanded
        },
        confirmStateChange = { true },
    )

    // This is recomputed only when the node changes. A null node falls back to default options,
    // which still supply the scrim colour while the sheet hides.
    val options = remember(bottomSheetNode) {
        bottomSheetNode?.options ?: BottomSheetOptions()
    }

    BottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = modalSheetState,
        onClickOutside = {
            val shouldClose = options.dismissOnClickOutside &&
                    modalSheetState.confirmValueChange(BottomSheetValue.Hidden)
            if (shouldClose) {
                // hide() suspends while it animates, so it runs in the remembered scope instead of
                // inside the click callback.
                scope.launch {
                    modalSheetState.hide()
                }
            }
        },
        scrimColor = options.scrimColor?.let(::Color) ?: defaultScrimColor(),
    ) {
        Box(
            modifier = if (bottomSheetNode == null) {
                Modifier
            } else {
                // Track the measured sheet height to keep the space while the sheet is hiding
                Modifier.onGloballyPositioned {
                    modalSheetState.sheetHeight = it.size.height.toFloat()
                }
            },
            contentAlignment = Alignment.TopStart,
        ) {
            val density = LocalDensity.current

            AnimatedContent(
                bottomSheetNode,
                transitionSpec = {
                    val exit = if (initialState != null && targetState == null) {
                        // snap(300) keeps the old content for 300 ms and then drops it at once, so
                        // the content stays visible while the sheet slides away. Every other
                        // change swaps content with no animation.
                        fadeOut(animationSpec = snap(300))
                    } else {
                        ExitTransition.None
                    }

                    EnterTransition.None togetherWith exit
                },
                label = "BottomSheetContent",
            ) { node ->
                if (node != null) {
                    content(node)
                } else {
                    // This placeholder for the hidden state takes the last tracked sheet height.
                    // If that height has been reset to null, it uses 1 dp instead.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(
                                with(density) {
                                    modalSheetState.sheetHeight?.toDp()
                                        ?: HiddenBottomSheetHeight
                                },
                            ),
                    )
                }
            }
        }
    }

    // Each new or cleared node animates the sheet.
    LaunchedEffect(bottomSheetNode) {
        if (bottomSheetNode != null) {
            modalSheetState.show()
        } else {
            modalSheetState.hide()
        }
    }

    // Covers hiding that is not caused by a null node, such as an outside click: the receiver's
    // hide() is called while a node is still set.
    LaunchedEffect(modalSheetState.isVisible) {
        if (bottomSheetNode != null && !modalSheetState.isVisible) {
            hide()
        }
    }

    // Clears the stored height once the sheet is invisible, so the placeholder uses 1 dp until a
    // new size is measured.
    LaunchedEffect(modalSheetState.isVisible) {
        if (!modalSheetState.isVisible) {
            modalSheetState.sheetHeight = null
        }
    }
}

@Composable
private fun defaultScrimColor(): Color {
    // The theme scrim at 42% opacity, used when the options give no scrim colour.
    return MaterialTheme.colorScheme.scrim.copy(alpha = 0.42f)
}

private val HiddenBottomSheetHeight = 1.dp
