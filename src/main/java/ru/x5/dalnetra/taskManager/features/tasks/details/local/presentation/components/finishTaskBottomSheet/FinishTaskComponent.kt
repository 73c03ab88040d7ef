package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface FinishTaskComponent :
    MviComponent<FinishTaskComponent.Intent, FinishTaskComponent.State, FinishTaskComponent.Effect> {

    /**
     * Both button texts default to null, so callers may supply only title and text.
     */
    data class State(
        val title: String,
        val text: String,
        val positiveButtonText: String? = null,
        val negativeButtonText: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object PositiveButtonClick : Intent
        data object NegativeButtonClick : Intent
    }

    /**
     * No subtypes exist, so no effects can be emitted; the default component reports outcomes
     * through its constructor callbacks.
     */
    sealed interface Effect : UiEffect
}
