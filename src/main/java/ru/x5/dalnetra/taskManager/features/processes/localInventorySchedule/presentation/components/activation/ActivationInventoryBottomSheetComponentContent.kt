/*
 * Renders the bottom sheet that asks the user to confirm activating a scheduled local inventory
 * for one category. The Content extension reads the component's current State and turns user
 * actions into BackClicked, ActivateClicked and CancelClicked intents. The private composables
 * below it see only plain state values and callbacks.
 * ActivationInventoryBottomSheetComponentContent owns the modal sheet state and wraps cancellation
 * so the sheet animates away before the intent is posted. The layout below it has a header, a
 * details block with the category card and an animated error line, and a row of decline and create
 * buttons whose enabled state follows State.isLoading.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__activate_bottom_sheet_description
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__activate_bottom_sheet_fail_creation
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__activate_bottom_sheet_title
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__bottom_sheet_create
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__bottom_sheet_decline
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__plu
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__status_scheduled
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiActivationInventory

/**
 * Each callback is remembered with the component as its key, so the same lambda instance survives
 * recompositions caused by state changes. A new lambda is built only if a different component is
 * shown.
 */
@Composable
public fun ActivationInventoryBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent(this) {
        // The current snapshot of uiState is passed down unchanged, and nothing below this block
        // reads the component itself.
        val currentState = uiState.value
        val onClose: () -> Unit = remember(this@Content) {
            { this@Content.postIntent(ActivationInventoryBottomSheetComponent.Intent.BackClicked) }
        }
        val onCreateClick: () -> Unit = remember(this@Content) {
            { this@Content.postIntent(ActivationInventoryBottomSheetComponent.Intent.ActivateClicked) }
        }
        val onCancelClick: () -> Unit = remember(this@Content) {
            { this@Content.postIntent(ActivationInventoryBottomSheetComponent.Intent.CancelClicked) }
        }
        ActivationInventoryBottomSheetComponentContent(
            state = currentState,
            modifier = modifier,
            onClose = onClose,
            onCreateClick = onCreateClick,
            onCancelClick = onCancelClick,
        )
    }
}

@Composable
private fun ActivationInventoryBottomSheetComponentContent(
    state: ActivationInventoryBottomSheetComponent.State,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onCreateClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // With skipPartiallyExpanded = true the sheet has only expanded and hidden states, so it opens
    // fully and hide() animates straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable's lifetime and is used only to run the suspending
    // hide() before cancellation is reported.
    val scope = rememberCoroutineScope()

    // onClose is handed to the sheet as is, without the hide-then-report wrapping that the decline
    // button gets below.
    HaloModalBottomSheet(
        sheetState,
        false,
        onClose,
        modifier,
    ) {
        // Hide the sheet first, then report the cancellation
        val onCancel: () -> Unit = remember(scope, sheetState, onCancelClick) {
            {
                // hide() suspends until the hide animation ends, so it must run in a coroutine
                // rather than in the click handler itself. If the coroutine is cancelled while
                // hiding, for example because this composable leaves composition, onCancelClick is
                // not reached and no CancelClicked intent is posted.
                scope.launch {
                    sheetState.hide()
                    onCancelClick()
                }
            }
        }

        // Create is not wrapped: ActivateClicked is posted immediately and the sheet stays open,
        // so the loading and error changes in the next State render inside it.
        ActivationBottomSheet(
            state = state,
            onCreateClick = onCreateClick,
            onCancelClick = onCancel,
        )
    }
}

@Composable
private fun ActivationBottomSheet(
    state: ActivationInventoryBottomSheetComponent.State,
    onCreateClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Padding is applied in three steps: horizontal content padding, then system bar insets, then
    // extra top and bottom padding inside those insets. This keeps the buttons above the
    // navigation bar.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .systemBarsPadding()
            .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m6),
    ) {
        ActivationHeader()
        // The error line shows only when isError is set and isLoading is false. For example,
        // isError = true with isLoading = true hides it while a request runs, and it shows again
        // once isLoading is false with isError still true.
        DetailsBlock(
            activationState = state.activation,
            isErrorVisible = state.isError && !state.isLoading,
            errorMessage = state.errorMessage,
        )
        // Only Create is gated by isLoading, and Decline stays clickable while a request runs.
        ActionButtons(
            createEnabled = !state.isLoading,
            onCreateClick = onCreateClick,
            onCancelClick = onCancelClick,
        )
    }
}

@Composable
private fun ActivationHeader() {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__activate_bottom_sheet_title),
            style = HaloTheme.typography.titleExtraLarge,
            color = HaloTheme.colors.onSurface,
        )
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__activate_bottom_sheet_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant
        )
    }
}

@Composable
private fun DetailsBlock(
    activationState: UiActivationInventory,
    isErrorVisible: Boolean,
    errorMessage: String?,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // productCount is passed as plu and is used only as the format argument of the PLU count
        // string.
        CategoryCard(
            date = activationState.date,
            plu = activationState.productCount,
            categoryName = activationState.categoryName,
        )

        // The error line animates in and out rather than appearing at once, so the buttons below
        // shift smoothly when visibility flips.
        AnimatedVisibility(
            visible = isErrorVisible
        ) {
            ErrorMessage(errorMessage)
        }
    }
}

@Composable
private fun ActionButtons(
    createEnabled: Boolean,
    onCreateClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // Decline overrides the default button colours with the primary container pair, unlike
        // Create, and takes no enabled argument. The test tags are how UI tests locate these
        // buttons, so renaming them breaks those lookups.
        HaloPrimaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .testTag("ActivationInventoryBottomSheetComponentContent_DeclineButton"),
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.primaryContainer,
                contentColor = HaloTheme.colors.onPrimaryContainer,
            ),
            content = {
                Text(
                    text = stringResource(Res.string.features_local_inventory_schedule__bottom_sheet_decline),
                    style = HaloTheme.typography.labelLarge
                )
            },
        )

        // weight(1f) on both buttons splits the row width equally, less the m2 gap between them.
        HaloPrimaryLargeButton(
            onClick = onCreateClick,
            modifier = Modifier
                .weight(1f)
                .testTag("ActivationInventoryBottomSheetComponentContent_CreateButton"),
            enabled = createEnabled,
            content = {
                Text(
                    text = stringResource(Res.string.features_local_inventory_schedule__bottom_sheet_create),
                    style = HaloTheme.typography.labelLarge
                )
            },
        )
    }
}

@Composable
private fun ErrorMessage(
    message: String?,
) {
    // A null message falls back to the generic creation-failure string, so the row always has text
    // when it becomes visible.
    val resolvedMessage = message
        ?: stringResource(Res.string.features_local_inventory_schedule__activate_bottom_sheet_fail_creation)

    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null, so the icon is decorative and the text alone carries the
        // message for accessibility services.
        Icon(
            imageVector = HaloIcons.X24.CloseCircled,
            contentDescription = null,
            tint = HaloTheme.colors.ext.color3Highest,
        )
        Text(
            text = resolvedMessage,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.ext.color4Highest,
        )
    }
}

@Composable
private fun CategoryCard(
    date: String,
    plu: Int,
    categoryName: String,
) {
    // The background is color1Low at 20% opacity clipped to the medium shape. Padding comes after
    // background in the chain, so the tint covers the padded area as well.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.ext.color1Low.copy(alpha = 0.2f),
                shape = HaloTheme.shapes.medium
            )
            .padding(vertical = HaloTheme.spacings.m6, horizontal = HaloTheme.spacings.m8),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = date,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.ext.color1Highest,
            )
            Text(
                text = stringResource(Res.string.features_local_inventory_schedule__plu, plu),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.ext.color1Highest,
            )
            // The status label is constant: this card always shows the scheduled status, whatever
            // the activation data holds.
            Text(
                text = stringResource(Res.string.features_local_inventory_schedule__status_scheduled),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.ext.color1Highest,
            )
        }
        Text(
            text = categoryName,
            style = HaloTheme.typography.bodyLargeCompact,
            color = HaloTheme.colors.onBackground
        )
    }
}

/**
 * Renders ActivationBottomSheet directly, without the modal sheet, using a sample activation in
 * the idle state. With no loading and no error, the error line is hidden and Create is enabled.
 */
@Preview
@Composable
private fun ActivationInventoryBottomSheetComponentContentPreview() {
    HaloTheme {
        ActivationBottomSheet(
            state = ActivationInventoryBottomSheetComponent.State(
                activation = UiActivationInventory(
                    id = "1",
                    date = "18.08.25",
                    productCount = 5,
                    categoryName = "Молочная продукция",
                ),
                isLoading = false,
                isError = false,
                errorMessage = null,
            ),
            onCreateClick = {},
            onCancelClick = {},
        )
    }
}
