/*
 * Declares the MVI contract for a price-tag verification document screen. It covers the state the
 * screen renders, the intents user actions send in, the routes it can navigate to, and an effect
 * type with no members yet.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.PriceTagStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition

interface PriceTagsVerificationDocumentComponent :
    BaseScreenComponent<PriceTagsVerificationDocumentComponent.Intent,
            PriceTagsVerificationDocumentComponent.State,
            PriceTagsVerificationDocumentComponent.Effect,
            PriceTagsVerificationDocumentComponent.Route> {

    /**
     * Only the document number, creation time and PLU count must be given. A new state starts not
     * loading, with no positions, the ALL filter, nothing selected and an empty print queue.
     * Selected ids are kept in a set, so an id can appear at most once.
     */
    data class State(
        val documentNumber: String,
        val createdAt: String,
        val pluCount: Int,
        val isLoading: Boolean = false,
        val positions: List<UiVerifyPricePosition> = emptyList(),
        val filters: PriceTagStatus = PriceTagStatus.ALL,
        val selectedPositionIds: Set<String> = emptySet(),
        val printQueueSize: Int = 0,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data class FilterClick(val priceTagStatus: PriceTagStatus) : Intent
        /**
         * The id is a String, the same type as the entries of selectedPositionIds.
         */
        data class ToggleSelection(val positionId: String) : Intent
        data object SelectAll : Intent
        data object ClearSelection : Intent
        data object AddSelectedPositions : Intent
        data object EditDocumentNameClick : Intent
        data object ScannerClick : Intent
        data object PrintQueueClick : Intent
        /**
         * Reports a print result as two id lists: ids that were printed and ids that were deleted.
         */
        data class PriceTagsPrinted(
            val printedIds: List<String>,
            val deletedIds: List<String>,
        ) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries domain VerifyPricePosition models rather than the UI models held in
         * State.positions.
         */
        data class Scanner(
            val documentNumber: String,
            val positionCount: Int,
            val positions: List<VerifyPricePosition>,
        ) : Route
        /**
         * Wraps a platform route instead of defining its own fields.
         */
        data class PrintQueue(val route: PlatformRoute.PriceTagsV2) : Route
    }
    /**
     * Has no subtypes, so no one-shot effects can be emitted yet.
     */
    sealed interface Effect : UiEffect {

    }
}
