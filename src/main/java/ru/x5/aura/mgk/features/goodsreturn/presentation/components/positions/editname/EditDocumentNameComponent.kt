/*
 * Declares the contract for a screen that edits a document name: the intents it accepts, the state
 * it shows, and the two routes that leave it, going back or confirming a name.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface EditDocumentNameComponent :
    BaseScreenComponent<EditDocumentNameComponent.Intent, EditDocumentNameComponent.State, EditDocumentNameComponent.Effect, EditDocumentNameComponent.Route> {

    sealed interface Intent : UiIntent {
        data class ChangeName(val name: String) : Intent

        data object Back : Intent

        /**
         * Carries the name to confirm as its own value, separate from the name held in State.
         */
        data class Confirm(val name: String) : Intent

        data object LoadingFinished : Intent
    }

    /**
     * Defaults to an empty name with loading off.
     */
    data class State(
        val name: String = "",
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route

        data class Confirm(val name: String) : Route
    }

    sealed interface Effect : UiEffect

    companion object {
        /**
         * Name length limit, declared as a compile-time constant.
         */
        const val MAX_NAME_LENGTH = 255
    }
}
