/*
 * Shows a stack navigator's bottom-sheet entry inside a BottomSheetLayout and keeps the sheet
 * state and the navigation state in step in both directions. A non-null entry makes the sheet show
 * and a null entry makes it hide. If the sheet becomes invisible while an entry still exists, for
 * example after a tap outside, the container calls hideBottomSheet. While an entry is present the
 * sheet's height is measured, so that after the entry is removed an empty box of that height fills
 * the sheet as it hides; the height is cleared once the sheet is invisible. Each entry's content
 * runs under a lifecycle owner obtained from the LifecycleManager.
 */
package ru.x5.mrm.navigation.stack.bottomsheet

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
import androidx.compose.runtime.DisposableEffect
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

import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetLayout
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetState
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetValue
import ru.x5.mrm.navigation.slot.bottomsheet.rememberBottomSheetState
import ru.x5.mrm.navigation.stack.StackNavigator

/**
 * Height of the empty placeholder when no measured sheet height is stored, such as on first
 * composition with no entry.
 */
private val HiddenBottomSheetHeight = 1.dp

@Deprecated(message = "Will be deleted soon. Use Slot navigation instead")
@Composable
internal fun StackNavigator.BottomSheetContainer(
    bottomSheetEntry: NavHostEntry?,
    lifecycleManager: LifecycleManager,
    bottomSheetContent: @Composable (node: BottomSheet) -> Unit,
) {
    // The click-outside callback is not a coroutine, so hiding the sheet there needs this scope.
    val coroutineScope = rememberCoroutineScope()

    // The initial value applies only on first composition; later changes come from the
    // LaunchedEffect keyed on the entry.
    val bottomSheetState = rememberBottomSheetState(
        initialValue = if (bottomSheetEntry != null) BottomSheetValue.Expanded else BottomSheetValue.Hidden,
        confirmStateChange = { true },
    )

    // Recomputed only when the entry changes; a null entry or a node that is not a BottomSheet
    // gets default options.
    val bottomSheetOptions = remember(bottomSheetEntry) {
        (bottomSheetEntry?.node as? BottomSheet)?.options
            ?: BottomSheetOptions()
    }

    // Back presses are intercepted only while an entry is present.
    if (bottomSheetEntry != null) {
        BackHandler {
            hideBottomSheet()
        }
    }

    BottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
        onClickOutside = {
            if (bottomSheetOptions.dismissOnClickOutside
                && bottomSheetState.confirmValueChange(BottomSheetValue.Hidden)
            ) {
                // hide suspends while the sheet animates; the resulting isVisible change then
                // triggers the effect that calls hideBottomSheet.
                coroutineScope.launch {
                    bottomSheetState.hide()
                }
            }
        },
        scrimColor = bottomSheetOptions.scrimColor?.let { Color(it) }
            ?: defaultScrimColor(),
        sheetContent = {
            val heightMod = if (bottomSheetEntry != null) {
                // Records the height on every layout while an entry exists, so the placeholder
                // shown after removal keeps the last measured size.
                Modifier.onGloballyPositioned {
                    bottomSheetState.sheetHeight = it.size.height.toFloat()
                }
            } else {
                Modifier
            }

            Box(
                modifier = heightMod,
                contentAlignment = Alignment.TopStart,
            ) {
                BottomSheetContent(
                    sheetState = bottomSheetState,
                    bottomSheetEntry = bottomSheetEntry,
                ) { sheetEntry ->
                    val sheetEntryOwner = remember(sheetEntry) {
                        // Keyed on the entry, so the owner is fetched once per entry instead of on
                        // every recomposition.
                        lifecycleManager.getOrCreateLifecycleOwner(sheetEntry)
                    }

                    sheetEntryOwner.LocalProvider {
                        bottomSheetContent(sheetEntry.node as BottomSheet)

                        // onNodeDispose runs when this content leaves composition, or when the
                        // manager or owner key changes.
                        DisposableEffect(lifecycleManager, sheetEntryOwner) {
                            onDispose {
                                lifecycleManager.onNodeDispose()
                            }
                        }
                    }
                }
            }
        },
    )

    // Reruns on each entry change: a new entry shows the sheet and a null entry hides it.
    LaunchedEffect(bottomSheetEntry) {
        if (bottomSheetEntry != null) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Covers hides that did not start from navigation. The null-entry check skips the call when
    // the hide came from the entry being cleared.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (
            bottomSheetEntry != null
            && !bottomSheetState.isVisible
        ) {
            hideBottomSheet()
        }
    }

    // Dropping the height after a hide makes the next sheet measure itself afresh, and the
    // placeholder falls back to HiddenBottomSheetHeight.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (!bottomSheetState.isVisible) {
            bottomSheetState.sheetHeight = null
        }
    }
}

@Deprecated(message = "Will be deleted soon. Use Slot navigation instead")
@Composable
private fun BottomSheetContent(
    sheetState: BottomSheetState,
    bottomSheetEntry: NavHostEntry?,
    content: @Composable (NavHostEntry) -> Unit,
) {
    // The density receiver is needed to turn the stored pixel height into dp for the placeholder.
    with(LocalDensity.current) {
        // When the target becomes null, the old content is removed by a snap with a 300 ms delay,
        // so it stays visible for that time; the other exit cases are instant.
        AnimatedContent(
            targetState = bottomSheetEntry,
            transitionSpec = {
                val enter = when {
                    // Enter bottomSheet
                    initialState == null -> EnterTransition.None

                    !sheetState.isVisible -> EnterTransition.None

                    else -> EnterTransition.None
                }

                val exit = when {
                    // Enter bottomSheet
                    initialState == null && targetState != null -> ExitTransition.None

                    // Exit bottomSheet
                    targetState == null -> fadeOut(snap(delayMillis = 300))

                    else -> ExitTransition.None
                }

                enter togetherWith exit
            },
            label = "BottomSheetContent",
        ) { sheetEntry ->
            if (sheetEntry != null) {
                content(sheetEntry)
            } else {
                // Keeps the sheet at its last measured height while it hides, so it does not
                // collapse to zero height under the animation.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            height = sheetState.sheetHeight?.toDp()
                                ?: HiddenBottomSheetHeight,
                        ),
                )
            }
        }
    }
}

@Composable
private fun defaultScrimColor(): Color {
    // Used when the options give no scrim color: the theme's scrim at 42 percent alpha.
    return MaterialTheme.colorScheme.scrim.copy(alpha = 0.42f)
}
