/*
 * Declares the contract of the write-off position screen: the state the UI renders, the intents it
 * sends, the routes its parent handles and the bottom-sheet children. The UI sends UpdateQuantity
 * as the user types and Add or Replace to save. OpenReasons, ReasonChanged and OpenMovements drive
 * the sheets. Effect has no members, so the screen emits no one-shot effects, and results leave it
 * only through Route.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.model.UiWriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.PositionReasonComponent
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.BottomSheetMovementListComponent

public interface WriteOffPositionComponent : BaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route> {

    /**
     * Slot holding at most one sheet at a time: either the reason picker or the movement list.
     */
    public val bottomSheetSlot: Value<ChildSlot<*, Child>>

    /**
     * canBeReplaced is true only when the loaded document has a position for the product's plu.
     * hasInput is true when the entered quantity is non-null and non-zero. reason stays null until
     * reasons or the document are loaded.
     */
    public data class State(
        val product: UiWriteOffProduct = UiWriteOffProduct(),
        val reason: UiWriteOffReason? = null,
        val document: UiWriteOffDocument? = null,
        val canBeReplaced: Boolean = false,
        val hasInput: Boolean = false,
        val fromDocument: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState

    public sealed interface Intent : UiIntent {
        public data class UpdateQuantity(val quantity: Float?) : Intent
        public data object Add : Intent
        public data object OpenMovements : Intent
        public data object OpenReasons : Intent
        /**
         * Carries a set to fit the picker, but the component keeps only the first element.
         */
        public data class ReasonChanged(val selectedReasons: Set<WriteOffReason>) : Intent
        public data object Replace : Intent
        public data object BackClick : Intent
    }

    public sealed interface Effect : UiEffect {
    }

    public sealed interface Route : UiRoute {
        public data object Back : Route
        /**
         * documentId is null when the screen was not opened from a document.
         */
        public data class ChangeQuantitySuccess(val documentId: Long?) : Route
    }

    /**
     * Wraps each sheet's component so the UI can choose what to render by subtype.
     */
    public sealed class Child {
        public class PositionReasonChild(public val component: PositionReasonComponent) : Child()
        public class MovementsChild(public val component: BottomSheetMovementListComponent) : Child()
    }
}
