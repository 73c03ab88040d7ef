/*
 * Defines the warning bottom sheet contract: a State with text, a button label and an optional
 * title, plus two intents for dismissing the sheet or pressing its one button.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.warningBottomSheet

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface WarningBottomSheetComponent :
    MviComponent<WarningBottomSheetComponent.Intent, WarningBottomSheetComponent.State, WarningBottomSheetComponent.Effect> {

    data class State(
        val text: String,
        val buttonText: String,
        val title: String? = null,
    ) : UiState

    /**
     * Effect has no members, so this contract defines no effect values.
     */
    interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object ButtonClick : Intent
    }
}
