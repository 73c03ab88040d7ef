/*
 * Declares the contract for a bakery position screen in an MVI setup. The component takes Intents,
 * exposes a State and leaves through Routes, and it declares no Effects. State holds the loading
 * and error flags, two text amounts and an optional fact session whose pending part marks unsynced
 * work. Leaving with a result hands back a SaveResult that reports success or failure along with
 * whether something was added.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryPositionFactSessionState

interface BakeryPositionComponent :
    BaseScreenComponent<
        BakeryPositionComponent.Intent,
        BakeryPositionComponent.State,
        BakeryPositionComponent.Effect,
        BakeryPositionComponent.Route
    > {

    // Reports a fact session failure directly, outside the Intent channel.
    fun handleFactSessionFailure(throwable: Throwable)

    // isLoading defaults to true, so a freshly built state shows loading before any details
    // arrive.
    data class State(
        val showFullScreenLoader: Boolean = false,
        val positionId: String = "",
        val taskId: String = "",
        val positionDetails: BakeryPositionDetails? = null,
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val amount: String = "",
        val initialFactQty: Int? = null,
        val factSessionState: BakeryPositionFactSessionState? = null,
        val addAmount: String = "",
        val isBottomSheetShowed: Boolean = false,
    ) : UiState {
        // True only when a session exists and its pending value is non-null. It is false both when
        // factSessionState is null and when pending is null.
        val isFactSyncPending: Boolean get() = factSessionState?.pending != null

        // Replaces factQty with the typed amount, so the shown quantity follows the input
        // field rather than the loaded value. Text that is not a whole number gives null, for
        // example "12" gives 12 while "" or "1.5" give null. The result is null while
        // positionDetails is null.
        val displayedPositionDetails: BakeryPositionDetails?
            get() = positionDetails?.copy(factQty = amount.toIntOrNull())
    }

    sealed interface Route : UiRoute {
        data class OnBackWithResult(val result: SaveResult) : Route

        data class OpenGallery(val photos: List<String>, val photoIndex: Int) : Route

        data class TaskInvalidated(val message: String) : Route

        data object OnBack : Route
    }

    // No subtypes are declared, so no effect can be emitted through this type.
    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object OnBackClick : Intent

        data object OnDismissBottomSheet : Intent

        data object OnIncCounter : Intent

        data object OnDecCounter : Intent

        data object OnAddClick : Intent

        data object OnAddAmountSaveClick : Intent

        data class OnChangeAmount(val amount: String) : Intent
        data object OnImeDone : Intent
        data object OnProductIconClick : Intent
        /**
         * Kept apart from OnChangeAmount, matching State's two separate text fields, amount and
         * addAmount.
         */
        data class OnChangeAddAmount(val amount: String) : Intent
    }

    // wasAdded is declared on the shared interface, so the caller can read it on both Success and
    // Failure without checking the subtype.
    sealed interface SaveResult {
        val wasAdded: Boolean

        data class Success(
            val position: BakeryPosition,
            override val wasAdded: Boolean,
        ) : SaveResult

        data class Failure(
            val exception: Exception,
            override val wasAdded: Boolean,
        ) : SaveResult
    }
}
