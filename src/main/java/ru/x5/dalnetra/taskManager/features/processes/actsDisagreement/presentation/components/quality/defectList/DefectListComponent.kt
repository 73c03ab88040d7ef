/*
 * Declares the MVI contract of the defect list screen. It defines the intents the UI sends, the
 * state it renders, and the routes it can ask for. Viewing an existing defect and adding a new one
 * both lead to OpenCreateDefect, while Close leaves the screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListProductWithDefects

@Deprecated("")
interface DefectListComponent :
    ScreenMviComponent<DefectListComponent.Intent, DefectListComponent.State, UiEffect,
            DefectListComponent.Route> {

    /**
     * Both fields have defaults, so State() is a valid starting screen that shows no loader and
     * has no product.
     */
    data class State(
        val isLoading: Boolean = false,
        val product: DefectListProductWithDefects? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object CloseClick : Intent
        /**
         * Defects are addressed by their local Long id, not by their position in the list.
         */
        data class DefectClick(val defectLocalId: Long) : Intent
        data class DeleteDefectClick(val defectLocalId: Long) : Intent
        /**
         * This intent carries no id, so it acts on the defect picked by an earlier
         * DeleteDefectClick.
         */
        data object ConfirmDeleteDefect : Intent
        data object AddDefectClick : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * defectId is nullable, so one route serves both cases: null for adding a new defect and
         * an id for opening an existing one.
         */
        data class OpenCreateDefect(
            val actId: Long,
            val defectId: Long?,
            val productId: Long,
            val palletNumber: String,
        ) : Route

        data object Close : Route
    }
}
