/*
 * Shows a list of violation types in a modal bottom sheet and lets the user pick one. The
 * component's extension function reads the current state and passes its intents to a stateless
 * composable. That composable draws one radio row for each item in the state. Each tap sends the
 * item's index back to the component, which updates the checked flags. Closing the sheet sends a
 * dismissal intent.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__select_violation_type

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Links the component's state holder to the UI. The composable is redrawn from uiState.value, and
 * intents go back through postIntent.
 */
@Composable
fun ViolationsComponent.Content(
    modifier: Modifier = Modifier,
) = MviComponentContent(this) {
    NameEditContent(
        state = uiState.value,
        modifier = modifier,
        onIntent = this@Content::postIntent
    )
}

/**
 * Holds no selection state of its own. Each radio button shows the isChecked value from state, so
 * a tap changes nothing on screen until the component sends a new state.
 */
@Composable
fun NameEditContent(
    state: ViolationsComponent.State,
    onIntent: (ViolationsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing true skips the partially expanded stop, so the sheet is either fully open or hidden.
    val sheetState = rememberModalBottomSheetState(true)
    val scope = rememberCoroutineScope()
    // Keyed on sheetState, so it runs once for each remembered state and opens the sheet when it
    // first appears.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        modifier = modifier,
        onDismiss = {
            scope.launch {
                // The intent is posted from a coroutine on the composition's scope, not directly
                // inside the dismiss callback.
                onIntent(ViolationsComponent.Intent.Dismissed)
            }
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            Text(
                text = stringResource(Res.string.features_acceptance__select_violation_type),
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                )
            )

            LazyColumn(
                contentPadding = PaddingValues(bottom = HaloTheme.spacings.m8)
            ) {
                // Rows are built by position, so the index sent in ViolationChoice must match the
                // item's position in state.items. For example, tapping the third row sends
                // ViolationChoice(2).
                items(state.items.size) { index ->
                    LegacyControls(
                        title = AnnotatedString(state.items[index].name),
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(16.dp),
                        onClick = {
                            onIntent(ViolationsComponent.Intent.ViolationChoice(index))
                        },
                        controlsContent = {
                            HaloRadioButton(
                                selected = state.items[index].isChecked,
                                onClick = {
                                    onIntent(ViolationsComponent.Intent.ViolationChoice(index))
                                },
                            )
                        },
                    )
                }
            }
        }
    }
}

private const val TYPE_BUTTON_PADDING = 16
private const val TYPE_BUTTON_TEXT_OFFSET = 32
