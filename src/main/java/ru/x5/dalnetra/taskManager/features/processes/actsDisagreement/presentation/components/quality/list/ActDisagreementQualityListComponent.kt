/*
 * Declares the contract of a screen MVI component: the intents the UI sends, the immutable State
 * it renders and the routes it can request, with effects left as the generic UiEffect. Acts are
 * identified everywhere by a Long actId.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreement
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus

@Deprecated("")
interface ActDisagreementQualityListComponent : ScreenMviComponent<
    ActDisagreementQualityListComponent.Intent,
    ActDisagreementQualityListComponent.State,
    UiEffect,
    ActDisagreementQualityListComponent.Route> {

    sealed interface Intent : UiIntent {

        data object Init : Intent

        data class ActClick(val actId: Long) : Intent

        data class DeleteClick(val actId: Long) : Intent

        /**
         * Kept separate from DeleteClick, so deleting an act is expressed as two distinct intents
         * for the same actId.
         */
        data class ConfirmDeleteClick(val actId: Long) : Intent
    }

    /**
     * type has no default, so every State must be built with one; the other fields start as an
     * empty, non-loading list.
     */
    data class State(
        val items: List<ActDisagreement> = emptyList(),
        val isLoading: Boolean = false,
        val type: UnaMigrationActDisagreementTypeStatus,
        val isActWithPositionType: Boolean = false
    ) : UiState

    sealed interface Route : UiRoute {

        data class OpenDetails(val actId: Long) : Route

        /**
         * Unlike OpenDetails, this route also carries an invoiceId.
         */
        data class OpenEditDetails(val actId: Long, val invoiceId: Long) : Route
    }
}
