/*
 * Renders the bakery position screen from one state snapshot and turns user actions into intents
 * posted to the component or into routes out of it. While loading, only a shimmer placeholder is
 * drawn. Otherwise the main layout is shown, and state flags add a modal sheet for entering a
 * reason and a dimmed loader overlay on top of it. Each sheet action clears focus, starts hiding
 * the sheet and posts an intent, so whether the sheet stays composed is decided by the state, not
 * by the sheet. An error state adds a dialog in either case.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__error_description
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__error_title
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__ok
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent

// Content body that picks between the shimmer, the bottom sheet,
// the full-screen loader and the error dialog.
@Composable
internal fun BakeryPositionComponent.Content(
    stateDelegate: State<BakeryPositionComponent.State>,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
) {
    // Reading through the delegate subscribes this body to the state, so every new snapshot
    // recomposes it.
    val state by stateDelegate

    if (state.isLoading) {
        ShimmeringContent(modifier = Modifier.padding(paddingValues))
    } else {
        // Dragging the container is turned off while the sheet is open. Damping alpha is dropped
        // while a fact sync is pending. The intent lambda is remembered per component, so the
        // layout gets the same instance on each recomposition.
        ContentLayout(
            draggableContainerEnabled = !state.isBottomSheetShowed,
            pushIntent = remember(this@Content) {
                { intent -> postIntent(intent) }
            },
            modifier = Modifier.padding(paddingValues),
            state = state,
            isDampingAlphaNeeded = !state.isFactSyncPending,
        )

        // These live in the non-loading branch, so they are kept while the sheet opens and closes,
        // but are recreated after a loading phase.
        val bottomSheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current

        // Focus is cleared first so the keyboard goes away. The hide animation is launched without
        // being awaited, so the intent is posted at once while the sheet is still animating out.
        fun onDismiss() {
            focusManager.clearFocus()
            scope.launch { bottomSheetState.hide() }
            postIntent(BakeryPositionComponent.Intent.CancelAddingReason)
        }

        // The sheet leaves composition as soon as the state flag turns false, whatever stage its
        // hide animation has reached.
        if (state.isBottomSheetShowed) {
            HaloModalBottomSheet(
                modalBottomSheetState = bottomSheetState,
                fullScreenBackgroundOnTop = true,
                onDismissRequested = remember(focusManager, scope, bottomSheetState, this@Content) {
                    { onDismiss() }
                },
            ) {
                // The scroll provider is remembered inside the sheet content, so it is created
                // fresh each time the sheet opens.
                val scrollProvider = rememberScrollViewportProvider()
                PositionBottomSheet(
                    onReasonChanged = remember(this@Content) { { postIntent(BakeryPositionComponent.Intent.UpdateReason(it)) } },
                    reasonInputState = state.bakeryPositionState.reasonInputState,
                    factQuantityInputState = state.bakeryPositionState.bakeryInputState,
                    onSaveClicked = remember(focusManager, scope, bottomSheetState, this@Content) {
                        {
                            // These are the same steps as dismissing, but they post AddReason. The
                            // remember keys match the objects captured, so the lambda is rebuilt
                            // if any of them changes.
                            focusManager.clearFocus()
                            scope.launch { bottomSheetState.hide() }
                            postIntent(BakeryPositionComponent.Intent.AddReason)
                        }
                    },
                    onCancelClicked = remember(focusManager, scope, bottomSheetState, this@Content) {
                        {
                            // This matches onDismiss step for step. Cancelling and dismissing by
                            // gesture both post CancelAddingReason.
                            focusManager.clearFocus()
                            scope.launch { bottomSheetState.hide() }
                            postIntent(BakeryPositionComponent.Intent.CancelAddingReason)
                        }
                    },
                    onCheckboxFinishChecked = remember(this@Content) { { postIntent(BakeryPositionComponent.Intent.CheckboxFinishChecked) } },
                    onCheckboxPartialChecked = remember(this@Content) { { postIntent(BakeryPositionComponent.Intent.CheckboxPartialChecked) } },
                    focusRequester = focusRequester,
                    mainButtonEnabled = state.bakeryPositionState.isReasonButtonEnabled,
                    acceptForSaleState = state.acceptForSaleState,
                    scrollViewportProvider = scrollProvider,
                )
                // The key never changes, so focus is requested once each time the sheet content
                // enters composition, that is, on every opening.
                LaunchedEffect(focusRequester) {
                    focusRequester.requestFocus()
                }
            }
        }
        // This uses the caller's modifier without the padding, so the half-transparent overlay
        // covers the full area above the layout and the sheet.
        if (state.showFullScreenLoader) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLow.copy(alpha = 0.5f)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The loader sets its own centre alignment, which overrides the box's TopStart
                // default.
                HaloLoader(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // This check sits outside the loading branch, so the dialog can also appear over the shimmer.
    // Closing the dialog and pressing OK both route OnBack, so any way of leaving the dialog
    // leaves the screen.
    if (state.isError) {
        AlertDialog(
            title = stringResource(Res.string.bakery_position__error_title),
            description = stringResource(Res.string.bakery_position__error_description),
            primaryButtonText = stringResource(Res.string.bakery_position__ok),
            onCloseDialogClick = remember(this@Content) { { route(BakeryPositionComponent.Route.OnBack) } },
            onPrimaryButtonClick = remember(this@Content) { { route(BakeryPositionComponent.Route.OnBack) } },
        )
    }
}
