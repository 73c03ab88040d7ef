/*
 * Renders the sealing initial-entry screen by handing the component's current UI state, message
 * host and intent posting to a stateless list composable. The list shows either a single
 * empty-state text or, for each date group, a date header followed by one card per seal action;
 * tapping a card posts a SealActionClicked intent carrying that action's id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__list_is_empty

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.components.InitialEntryCard

@Composable
public fun InitialEntryComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        // The state is read once per run of this block and passed down whole, so the list below
        // receives no component reference.
        val state = uiState.value
        // Passing a bound reference to postIntent means the list can only report intents and never
        // changes state directly.
        InitialEntryContent(
            state = state,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

@Composable
@Deprecated("")
public fun InitialEntryContent(
    state: InitialEntryComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (InitialEntryComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        // When there are no groups, the list shows one message item instead of an empty column.
        if (state.sealActionsByDate.isEmpty()) {
            item {
                Text(
                    text = stringResource(Res.string.features_processes_sealing__list_is_empty),
                    style = HaloTheme.typography.bodyMedium
                )
            }
        } else {
            state.sealActionsByDate.forEach { (date, actions) ->
                item {
                    Text(
                        text = date.date.toString(),
                        style = HaloTheme.typography.titleMedium,
                    )
                }
                items(actions) { action ->
                    InitialEntryCard(action) {
                        // Only the action's id goes into the intent, not the whole action.
                        onIntent(InitialEntryComponent.Intent.SealActionClicked(action.id))
                    }
                }
            }
        }
    }
}
