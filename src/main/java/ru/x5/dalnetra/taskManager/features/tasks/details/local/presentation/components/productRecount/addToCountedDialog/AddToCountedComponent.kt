/*
 * Declares the contract of an MVI dialog component for adding an amount to the counted quantity.
 * Its state holds the raw text of the count and pack-count inputs next to numeric defaults and
 * unit details. Its intents cover the two inputs, confirm, cancel, dismissal and the keyboard's
 * apply action. The effect type is Nothing, so the component can emit no effects, and a child slot
 * carries an exit-without-saving warning.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface AddToCountedComponent : MviComponent<AddToCountedComponent.Intent, AddToCountedComponent.State, Nothing> {

    /**
     * Slot holding the nested warning dialog, if one is open.
     */
    val dialog: Value<ChildSlot<*, Dialog>>

    /**
     * count and packCount hold what the user typed, as text; defaultCount and defaultPackCount are
     * numbers, 0.0 and 0 unless set.
     */
    data class State(
        val packCount: String? = null,
        val count: String? = null,

        val defaultCount: Double = 0.0,
        val defaultPackCount: Int = 0,

        val countUnitName: String? = null,
        val productUnit: ProductUnit? = null,
        val packSize: String? = null,
        val defaultCountText: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {

        data object CancelClick : Intent

        data object AddClick : Intent

        data object DismissRequest : Intent

        /**
         * Carries the full new text of the count field, not a delta.
         */
        class CountChanged(val text: String) : Intent

        class PackCountChanged(val text: String) : Intent

        data object KeyboardApplyClick : Intent
    }

    sealed interface Dialog {

        /**
         * Warning dialog whose two callbacks are supplied by whoever opens it, one for cancel and
         * one for exit.
         */
        class ExitWithoutSavingWarning(
            val onCancel: () -> Unit,
            val onExit: () -> Unit
        ) : Dialog
    }
}

private const val EXIT_WITHOUT_SAVING_WARNING_DIALOG = "EXIT_WITHOUT_SAVING_WARNING_DIALOG"
