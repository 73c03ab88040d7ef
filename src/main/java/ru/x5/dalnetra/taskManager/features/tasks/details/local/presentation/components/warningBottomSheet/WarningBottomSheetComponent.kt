/*
 * Declares the warning sheet's MVI contract: two user intents, a state holding the texts to
 * display, and an effect type that has no members.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface WarningBottomSheetComponent :
    MviComponent<WarningBottomSheetComponent.Intent, WarningBottomSheetComponent.State, WarningBottomSheetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object ButtonClick : Intent
        data object Dismissed : Intent

    }

    interface Effect : UiEffect

    /**
     * title defaults to null, so a sheet can be built without one, while text and buttonText are
     * always required.
     */
    data class State(
        val text: String,
        val buttonText: String,
        val title: String? = null,
    ) : UiState
}
