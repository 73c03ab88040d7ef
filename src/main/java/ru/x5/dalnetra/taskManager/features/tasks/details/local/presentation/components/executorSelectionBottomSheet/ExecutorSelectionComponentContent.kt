/*
 * Renders the executor-selection bottom sheet for an MVI component and sends user actions back to
 * it as intents. The public Content extension reads the component's current state inside
 * MviComponentContent and hands it, with postIntent, to a private composable. That composable
 * converts the component State into the sheet's own state types, and each sheet callback posts one
 * matching Intent. Option enums are converted in both directions by exhaustive when mappings. Two
 * previews render the sheet with and without a current executor.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
public fun ExecutorSelectionComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent(component = this) {
        val screenState = uiState.value
        // Passing ::postIntent as a function reference keeps the private composable independent of
        // the component, so previews can call it with its default no-op handler.
        ExecutorSelectionComponentContent(
            state = screenState,
            modifier = modifier,
            postIntent = ::postIntent,
        )
    }
}

@Composable
private fun ExecutorSelectionComponentContent(
    state: ExecutorSelectionComponent.State,
    modifier: Modifier = Modifier,
    postIntent: (ExecutorSelectionComponent.Intent) -> Unit = {},
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height
    // resting position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The state is converted again every time this composable runs, so the sheet always reflects
    // the latest component state.
    val uiState = state.toUiState()

    ExecutorSelectionBottomSheet(
        state = uiState,
        sheetState = sheetState,
        onDismissRequest = { postIntent(ExecutorSelectionComponent.Intent.Dismissed) },
        onOptionSelect = { option ->
            postIntent(ExecutorSelectionComponent.Intent.OptionSelected(option.toComponentOption()))
        },
        onChooseFromListClick = { postIntent(ExecutorSelectionComponent.Intent.ChooseFromListClick) },
        onCancelClick = { postIntent(ExecutorSelectionComponent.Intent.CancelClick) },
        onApplyClick = { postIntent(ExecutorSelectionComponent.Intent.ApplyClick) },
        modifier = modifier,
    )
}

private fun ExecutorSelectionComponent.State.toUiState(): ExecutorSelectionBottomSheetState {
    return ExecutorSelectionBottomSheetState(
        currentExecutor = currentExecutor?.let {
            ExecutorSelectionCurrentExecutor(
                id = it.id,
                fullName = it.fullName,
            )
        },
        selectedOption = selectedOption.toUiOption(),
    )
}

private fun ExecutorSelectionComponent.ExecutorSelectionOption.toUiOption(): ExecutorSelectionOption {
    // The when has no else branch, so adding an enum value fails to compile until it is mapped
    // here and in toComponentOption.
    return when (this) {
        ExecutorSelectionComponent.ExecutorSelectionOption.KEEP_CURRENT -> ExecutorSelectionOption.KEEP_CURRENT
        ExecutorSelectionComponent.ExecutorSelectionOption.SELF -> ExecutorSelectionOption.SELF
    }
}

/**
 * This is the inverse of toUiOption, so a round trip returns the same option, e.g. KEEP_CURRENT
 * maps to KEEP_CURRENT and back.
 */
private fun ExecutorSelectionOption.toComponentOption(): ExecutorSelectionComponent.ExecutorSelectionOption {
    return when (this) {
        ExecutorSelectionOption.KEEP_CURRENT -> ExecutorSelectionComponent.ExecutorSelectionOption.KEEP_CURRENT
        ExecutorSelectionOption.SELF -> ExecutorSelectionComponent.ExecutorSelectionOption.SELF
    }
}

@Preview
@Composable
private fun ExecutorSelectionComponentContentPreview() {
    val state = ExecutorSelectionComponent.State(
        currentExecutor = ExecutorSelectionComponent.CurrentExecutor(
            id = 1L,
            fullName = "Иванов И. И.",
        ),
        selectedOption = ExecutorSelectionComponent.ExecutorSelectionOption.KEEP_CURRENT,
    )

    HaloTheme {
        // No postIntent is passed here, so taps in the preview go to the default empty handler and
        // do nothing.
        ExecutorSelectionComponentContent(state = state)
    }
}

@Preview
@Composable
private fun ExecutorSelectionComponentContentWithoutExecutorPreview() {
    // SELF paired with a null executor shows the sheet when there is no current executor to keep.
    val state = ExecutorSelectionComponent.State(
        currentExecutor = null,
        selectedOption = ExecutorSelectionComponent.ExecutorSelectionOption.SELF,
    )

    HaloTheme {
        ExecutorSelectionComponentContent(state = state)
    }
}
