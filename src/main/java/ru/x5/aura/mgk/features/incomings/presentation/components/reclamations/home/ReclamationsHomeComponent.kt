/*
 * Declares the contract for a reclamations home screen built on Decompose: a paged set of
 * reclamation list children, a bottom-sheet host, and the MVI intents, state, effects and routes
 * the screen exchanges. Intents carry user actions in, such as page selection, scanning, sorting
 * and filter clearing, while routes carry navigation requests out. State keeps the selected tab,
 * filter and sort, plus separate nullable lists for active and archived reclamations.
 * BackHandlerOwner gives the implementation a way to handle system back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationFilter
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.ReclamationsHomeBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationSortType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationsHomeComponent :
    BaseScreenComponent<ReclamationsHomeComponent.Intent, ReclamationsHomeComponent.State, ReclamationsHomeComponent.Effect, ReclamationsHomeComponent.Route>,
    BackHandlerOwner {

    /**
     * The page configuration type is star-projected, so consumers can read the list children
     * without depending on how pages are keyed.
     */
    val pages: Value<ChildPages<*, ReclamationListComponent>>
    val bottomSheetHost: ReclamationsHomeBSHostComponent

    sealed interface Intent : UiIntent {
        data object GetList : Intent
        data object BackClick : Intent
        data object CreateClick : Intent
        data object ShowScanner : Intent

        data class SelectPage(val index: Int) : Intent
        data class CreateByScannedPallet(val palletNumber: String) : Intent
        data class BarcodeScanned(val barcode: String) : Intent

        data object UpdateReclamationsData : Intent

        data object OnSortClicked : Intent
        data object ClearFilterField : Intent
        /**
         * Same pair shape as State.sortType: the sort field first, then the direction.
         */
        data class SetSortResult(val sortType: Pair<ReclamationSortType, OrderType>) : Intent
    }

    @Serializable
    enum class ReclamationType(val isArchive: Boolean) {
        ACTIVE(isArchive = false),
        ARCHIVE(isArchive = true),
    }

    sealed interface Route : UiRoute {
        data object ShowScanner : Route
        data object Back : Route
        /**
         * Both arguments default to null, so CreateReclamation() asks for creation with no receipt
         * or pallet attached.
         */
        data class CreateReclamation(
            val receipt: Receipt? = null,
            val pallet: ReceiptPosition? = null
        ) : Route

        data class AcceptanceDocument(val receipt: Receipt) : Route
        /**
         * The pallet is optional, so a document can be opened either as a whole or for one pallet.
         */
        data class OpenDocument(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet? = null
        ) : Route

        data class ReclamationInfo(val reclamationId: Long, val isInfoEditable: Boolean) : Route
        data class OpenAttachments(val reclamation: Reclamation) : Route
    }

    /**
     * No subtypes are declared, so this screen defines no one-off effects.
     */
    sealed interface Effect : UiEffect

    /**
     * The defaults give the initial screen: not loading, ACTIVE tab, default filter, both lists
     * null, sorting by reclamation number ascending, and no pending reclamation.
     */
    data class State(
        val isLoading: Boolean = false,
        val selectedType: ReclamationType = ReclamationType.ACTIVE,
        val filter: ReclamationFilter = ReclamationFilter.DEFAULT,
        val activeList: List<Reclamation>? = null,
        val archiveList: List<Reclamation>? = null,
        val sortType: Pair<ReclamationSortType, OrderType> =
            ReclamationSortType.BY_RECLAMATION_NUMBER to OrderType.ASC,
        val pendingReclamation: Reclamation? = null
    ) : UiState
}
