/*
 * MVI contract for the digital core card: the intents the UI sends, the state it renders and a
 * one-off navigation effect. The state holds feature availability, the acceptance status with a
 * separate failure flag, the task state and a pulse trigger.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

public interface DigitalCoreCardComponent :
    MviComponent<DigitalCoreCardComponent.Intent, DigitalCoreCardComponent.State, DigitalCoreCardComponent.Effect> {

    public sealed interface Intent : UiIntent {
        data object Appeared : Intent

        data object PulseConsumed : Intent

        data object ReadyClicked : Intent

        data object CardClicked : Intent

        data object Retry : Intent
    }

    /**
     * Defaults describe the card before any data arrives: feature unavailable, no acceptance
     * status, no failure, Idle task state and a zero pulse trigger.
     */
    public data class State(
        val isFeatureAvailable: Boolean = false,
        /** null — статус приёмки ещё не получен. */
        val acceptance: TaskAcceptanceStatus? = null,
        val acceptanceFailed: Boolean = false,
        val taskState: DigitalCoreTaskState = DigitalCoreTaskState.Idle,
        /** Триггер пульса плашки: новое значение запускает пульс. */
        val pulseTrigger: Long = 0L,
    ) : UiState

    /**
     * Effects carry one-off events outside State; the only one declared here is navigation.
     */
    public sealed interface Effect : UiEffect {
        /** Переход на экран; autoStartSearch — сразу запустить поиск. */
        public data class NavigateToScreen(val autoStartSearch: Boolean) : Effect
    }
}
