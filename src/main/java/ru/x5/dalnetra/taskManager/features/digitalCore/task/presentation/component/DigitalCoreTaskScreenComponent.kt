/*
 * Defines the MVI contract for a Digital Core task screen: user intents go in, one immutable State
 * snapshot describes the screen, one-shot Effects report outcomes, and Routes ask for navigation
 * to the card scanner or back. The screen also exposes a child print-queue component. Three
 * top-level predicates read the task state together with the activating flag. One tells whether a
 * desired status starts activation from Idle, one decides whether the flag survives a state
 * change, and one tells whether a search is under way.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.PrintQueueComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

/**
 * MVI-компонент экрана задачи Digital Core.
 */
interface DigitalCoreTaskScreenComponent : BaseScreenComponent<
        DigitalCoreTaskScreenComponent.Intent,
        DigitalCoreTaskScreenComponent.State,
        DigitalCoreTaskScreenComponent.Effect,
        DigitalCoreTaskScreenComponent.Route,
        > {

    /**
     * Дочерний компонент очереди печати.
     */
    val printQueueComponent: PrintQueueComponent

    /**
     * Every field has a default, so State() is the starting snapshot: task Idle, no acceptance
     * status, every progress flag false, pulse trigger at zero and the card in its default state.
     */
    data class State(
        val taskState: UiDigitalCoreTaskState = UiDigitalCoreTaskState.Idle,
        val acceptanceStatus: TaskAcceptanceStatus? = null,
        val isActivating: Boolean = false,
        val isAcceptanceSubmitting: Boolean = false,
        val isMutating: Boolean = false,
        val isFinishingTask: Boolean = false,
        /**
         * Триггер pulse-анимации. Значение `0L` — начальное.
         */
        val pulseTrigger: Long = 0L,
        val isBackBlocked: Boolean = false,
        /**
         * Состояние карточки задачи.
         */
        val taskCardState: DigitalCoreTaskCardState = DigitalCoreTaskCardState.Default,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object OpenProcessesClicked : Intent
        data object ScanClicked : Intent

        // ── Принятие / расхождения ────────────────────────────────
        data class SetAccepting(val desired: TaskAcceptanceStatus) : Intent
        data object FinishRequested : Intent
        data object BackClicked : Intent
        data object RetryClicked : Intent
        data object StartClicked : Intent

        /**
         * Печать этикетки задачи.
         */
        data object PrintClicked : Intent

        /**
         * Действие пользователя из карточки задачи.
         */
        data class TaskCardUserActionRequested(val action: DigitalCoreTaskCardAction) : Intent

        /**
         * Результат scanner-сессии карточки задачи.
         */
        data class TaskCardScannerResultReceived(
            val cardKey: String,
            val barcode: String,
        ) : Intent

        /**
         * Повтор для карточки задачи.
         */
        data object TaskCardRetryRequested : Intent
    }

    /**
     * Роутинговые события экрана.
     */
    sealed interface Route : UiRoute {
        data class OpenTaskCardScanner(
            val request: DigitalCoreTaskCardScannerRequest,
        ) : Route

        data object Back : Route
    }

    /** Одноразовые эффекты. */
    sealed interface Effect : UiEffect {
        /**
         * Задание завершено.
         */
        data class TaskFinished(
            val savedMillis: Long,
        ) : Effect

        data object AcceptanceFailed : Effect

        data object ItemBoundToShelf : Effect

        data object MutationFailed : Effect

    }

}

/**
 * True only for the pair ACTIVE and Idle. Any other desired status, or any task state other than
 * Idle such as Searching, gives false.
 */
fun activatesFromIdle(
    desired: TaskAcceptanceStatus,
    taskState: UiDigitalCoreTaskState,
): Boolean {
    return desired == TaskAcceptanceStatus.ACTIVE && taskState is UiDigitalCoreTaskState.Idle
}

/**
 * The activating flag survives only while the task is still Idle. Once taskState becomes any other
 * state the result is false even if isActivating was true, and a false flag stays false.
 */
fun nextActivating(
    taskState: UiDigitalCoreTaskState,
    isActivating: Boolean,
): Boolean {
    return isActivating && taskState is UiDigitalCoreTaskState.Idle
}

fun isSearchInProgress(
    taskState: UiDigitalCoreTaskState,
    isActivating: Boolean,
): Boolean {
    // Searching counts as a search whatever the flag says. Idle counts only while activating, so
    // Idle with true gives true and Idle with false gives false. Every other task state gives
    // false.
    return taskState is UiDigitalCoreTaskState.Searching ||
        (isActivating && taskState is UiDigitalCoreTaskState.Idle)
}
