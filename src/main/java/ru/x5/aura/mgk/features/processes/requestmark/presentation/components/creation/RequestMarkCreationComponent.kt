/*
 * Defines the contract for a screen that builds an excise-mark request. State holds the draft in a
 * RequestMarkCreator, the lists of kinds and types to pick from, and separate visibility and
 * loading flags for each selection sheet. Intents carry user actions and data: scan, back, opening
 * and dismissing sheets, setting fields, parsing a DataMatrix string and sending. Routes name the
 * navigation outcomes, and loadExciseStampPicture lets the UI fetch stamp image bytes outside the
 * intent flow.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RequestMarkCreationComponent :
    BaseScreenComponent<
        RequestMarkCreationComponent.Intent,
        RequestMarkCreationComponent.State,
        RequestMarkCreationComponent.Effect,
        RequestMarkCreationComponent.Route,
        > {

    /**
     * Suspends until the picture bytes for the given URI are returned; null for a blank URI or
     * when there is no picture.
     */
    suspend fun loadExciseStampPicture(pictureUri: String): ByteArray?

    data class State(
        val creator: RequestMarkCreator,
        val isLoading: Boolean = false,
        val markKinds: List<ExciseMarkKind> = emptyList(),
        val markTypes: List<ExciseMarkType> = emptyList(),
        val isKindSheetVisible: Boolean = false,
        val isTypeSheetVisible: Boolean = false,
        val isTypeSheetLoading: Boolean = false,
    ) : UiState {
        // Sending needs no load in progress and both a kind and a type chosen. For example, with a
        // kind set but no type, this is false. Rank and number are not checked here.
        val sendEnabled: Boolean
            get() = !isLoading &&
                creator.markKind != null &&
                creator.markType != null

        /**
         * True only when a kind is selected and its isNew is false. With no kind selected
         * the safe call yields null, and null == false is false.
         */
        val isOldExciseMarkType: Boolean
            get() = creator.markKind?.isNew == false
    }

    sealed interface Intent : UiIntent {

        data object SetInitialData : Intent

        data object ScanClick : Intent

        data object BackClick : Intent

        data object OpenSelectKindDialog : Intent

        data object DismissKindSheet : Intent

        data class SetMarkKind(val markKind: ExciseMarkKind?) : Intent

        /**
         * The type sheet has its own loading flag, isTypeSheetLoading, which is separate from the
         * screen-wide isLoading. That flag does not affect sendEnabled.
         */
        data object OpenSelectTypeDialog : Intent

        data object DismissTypeSheet : Intent

        data class SetMarkType(val markType: ExciseMarkType?) : Intent

        data class SetMarkRank(val markRank: String?) : Intent

        data class SetMarkNumber(val markNumber: String?) : Intent

        data class ParseDataMatrix(val data: String) : Intent

        data object SendRequest : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Navigation outcomes are modelled as routes rather than effects. OpenScanner goes with
     * ScanClick, Back goes with BackClick, and RequestCreated follows a sent request.
     */
    sealed interface Route : UiRoute {
        data object OpenScanner : Route
        data object Back : Route
        data object RequestCreated : Route
    }
}
