/*
 * Declares the contract for the approve action of the order-edit bottom bar, which also inherits
 * refresh from the bottom-bar abstraction. It is an MVI component with no effects. Its state says
 * whether confirming is enabled and what attention text to show. A slot may hold a refuse-supply
 * confirmation dialog.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.EditOrderBottomBarComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.ConfirmationDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ApproveOrderActionComponent : EditOrderBottomBarComponent, MviComponent<ApproveOrderActionComponent.Intent, ApproveOrderActionComponent.State, NoEffect> {

    /**
     * The slot holds at most one child, and RefuseSupply is the only dialog type declared.
     */
    val dialog: Value<ChildSlot<*, Dialog>>

    sealed interface Dialog {

        class RefuseSupply(val component: ConfirmationDialogComponent) : Dialog
    }

    data class State(
        val isEnabled: Boolean = false,
        val attentionText: String? = null
    ) : UiState

    sealed interface Intent : UiIntent {

        /**
         * ConfirmClick is the only intent the component accepts.
         */
        data object ConfirmClick : Intent
    }
}
