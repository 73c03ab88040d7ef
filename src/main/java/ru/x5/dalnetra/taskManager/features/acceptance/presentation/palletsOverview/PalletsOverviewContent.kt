/*
 * Renders the pallets overview screen. The component extension reads the current UI state inside
 * the MVI screen wrapper and forwards it, the message host and the component's intent sink to a
 * stateless composable. That composable wraps everything in a full-screen loader driven by the
 * loading flag. It then picks one of two content variants by whether only internal content is
 * visible, passing both the same state, lock flag and intent callback.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.content.PalletsOverviewInternalContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.content.PalletsOverviewNonInternalContent

private const val PALLET_KEY_PREFIX = "pallet_"
private const val MANUALLY_ADDED_PALLET_KEY_PREFIX = "manually_added_pallet_"

val ImageL = 80.dp

@Composable
internal fun PalletsOverviewComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent(this) {
    // Reads the state value during composition, so each new emission recomposes this block and
    // passes a fresh snapshot down.
    val state = uiState.value
    // Bound reference to postIntent, so child composables can send intents without holding the
    // component itself.
    val onIntent = this@Content::postIntent
    PalletsOverviewContent(
        state = state,
        messageHostState = messageHostState,
        onIntent = onIntent,
        modifier = modifier,
    )
}

@Composable
fun PalletsOverviewContent(
    state: PalletsOverviewComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (PalletsOverviewComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reset whenever the lock flag of the arrival changes
    val isNotLockedArrival by remember(state.isArrivalNotLocked) { mutableStateOf(state.isArrivalNotLocked) }
    LegacyFullScreenLoader(
        modifier = modifier,
        visible = state.isLoading,
    ) {
        // True selects the internal layout, false the non-internal one; both take identical
        // arguments, so a new parameter must be added to each call.
        if (state.isVisibleOnlyInternal) {
            PalletsOverviewInternalContent(
                messageHostState = messageHostState,
                state = state,
                isNotLockedArrival = isNotLockedArrival,
                onIntent = onIntent,
            )
        } else {
            PalletsOverviewNonInternalContent(
                messageHostState = messageHostState,
                state = state,
                isNotLockedArrival = isNotLockedArrival,
                onIntent = onIntent,
            )
        }
    }
}
