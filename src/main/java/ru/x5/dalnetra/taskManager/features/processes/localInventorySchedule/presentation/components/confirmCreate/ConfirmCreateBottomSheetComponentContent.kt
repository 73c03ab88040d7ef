/*
 * Shows the confirmation sheet for creating a local inventory task and maps its actions to the
 * component's intents. Content reads the component's state, builds one remembered callback per
 * intent and places CreateBottomSheet in a fully expanded modal sheet. CreateBottomSheet keeps no
 * state: it draws the title, the description and the two buttons from the state and two callbacks,
 * which also lets the preview draw it without a component.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_accept_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_decline_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_description
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_title
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * The sheet that confirms creating a local inventory of the chosen categories: accept posts
 * CreateClicked, decline posts CancelClicked, dismissing the sheet posts BackClicked.
 */
@Composable
fun ConfirmCreateBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    // MviComponentContent exposes the component's uiState here. Reading its value during
    // composition recomposes the sheet when the state changes.
    MviComponentContent(this) {
        val currentState = uiState.value
        // Each callback is remembered per component instance, so recompositions pass the same
        // lambda, and a new one is made only when the component changes.
        val onBack: () -> Unit = remember(this@Content) {
            { this@Content.postIntent(ConfirmCreateBottomSheetComponent.Intent.BackClicked) }
        }
        val onCreateClick: () -> Unit = remember(this@Content) {
            { this@Content.postIntent(ConfirmCreateBottomSheetComponent.Intent.CreateClicked) }
        }
        val onCancelClick: () -> Unit = remember(this@Content) {
            { this@Content.postIntent(ConfirmCreateBottomSheetComponent.Intent.CancelClicked) }
        }
        // The sheet state skips the partially expanded stop, so the sheet opens at full height.
        HaloModalBottomSheet(
            rememberModalBottomSheetState(skipPartiallyExpanded = true),
            false,
            onBack,
            modifier,
        ) {
            // Only the state and the create and cancel callbacks go into the content; dismissal
            // stays with the sheet.
            CreateBottomSheet(currentState, onCreateClick, onCancelClick)
        }
    }
}

@Composable
internal fun CreateBottomSheet(
    state: ConfirmCreateBottomSheetComponent.State,
    onCreateClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Padding is applied in this order: side spacing, then the system bar insets, then extra top
    // and bottom spacing inside them.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .systemBarsPadding()
            .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m6),
    ) {
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__create_task_title),
            style = HaloTheme.typography.titleExtraLarge,
            color = HaloTheme.colors.onSurface,
        )
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__create_task_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
        )
        // Decline and accept split the row equally by weight.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // Decline stays enabled even while loading and uses the container colors, which sets
            // it apart from the accept button. The test tags let UI tests find both buttons.
            HaloPrimaryLargeButton(
                onClick = onCancelClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ConfirmCreateBottomSheetComponentContent_DeclineButton"),
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.primaryContainer,
                    contentColor = HaloTheme.colors.onPrimaryContainer,
                ),
                content = {
                    Text(
                        text = stringResource(Res.string.features_local_inventory_schedule__create_task_decline_button),
                        color = HaloTheme.colors.onPrimaryContainer,
                    )
                },
            )
            // While the task is being created the accept button is disabled, so it is sent once.
            HaloPrimaryLargeButton(
                onClick = onCreateClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ConfirmCreateBottomSheetComponentContent_CreateButton"),
                enabled = !state.isLoading,
                content = {
                    Text(
                        text = stringResource(Res.string.features_local_inventory_schedule__create_task_accept_button),
                        color = HaloTheme.colors.onPrimary,
                    )
                },
            )
        }
    }
}

/**
 * Draws the sheet content in a not-loading state with empty callbacks on a padded container
 * background, without a component or a modal sheet.
 */
@Preview
@Composable
private fun ConfirmCreateBottomSheetComponentContentPreview() {
    HaloTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainer)
                .padding(8.dp),
        ) {
            CreateBottomSheet(
                ConfirmCreateBottomSheetComponent.State(isLoading = false),
                {},
                {},
            )
        }
    }
}
