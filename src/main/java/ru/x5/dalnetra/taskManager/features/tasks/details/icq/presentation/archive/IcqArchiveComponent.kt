/*
 * Defines the contract for a results screen built on BaseScreenComponent. One State holds
 * everything the screen renders. Intents carry user actions: retrying, going back, expanding
 * question cards and question input. Routes describe where the screen can navigate: back, or to an
 * image viewer.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurveyStatus
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

interface IcqArchiveComponent : BaseScreenComponent<
        IcqArchiveComponent.Intent,
        IcqArchiveComponent.State,
        IcqArchiveComponent.Effect,
        IcqArchiveComponent.Route,
        > {

    /**
     * Every field has a default, so State() describes the screen before any data arrives:
     * loadState is Loading, both lists are empty, progress is 0 and the status is UNKNOWN.
     */
    data class State(
        val taskInfoState: TaskInfoComponent.State = TaskInfoComponent.State(),
        val surveyStatus: UiSurveyStatus = UiSurveyStatus.UNKNOWN,
        val progressPercentage: Int = 0,
        val questions: List<UiResultQuestion> = emptyList(),
        val attachments: List<UiAttachment> = emptyList(),
        val rejectionReasonText: String? = null,
        val loadState: DataState<Unit> = DataState.Loading(),
    ) : UiState

    sealed interface Intent : UiIntent {

        data object Retry : Intent
        data object BackClicked : Intent

        /**
         * Carries the wanted expanded value rather than a bare toggle, so the card with questionId
         * is set to that value.
         */
        data class QuestionCardToggled(
            val questionId: String,
            val expanded: Boolean,
        ) : Intent

        /**
         * Pairs an input event with the id of its question, so one intent type serves every
         * question card.
         */
        data class QuestionInput(
            val questionId: String,
            val event: QuestionInputEvent,
        ) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * index picks the first image to show from urls; for example, index 1 with three urls
         * opens at the second.
         */
        data class OpenImage(
            val urls: List<String>,
            val index: Int,
        ) : Route
    }
}
