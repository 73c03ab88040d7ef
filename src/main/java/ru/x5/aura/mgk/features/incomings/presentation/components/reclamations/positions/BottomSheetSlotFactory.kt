/*
 * Function value that builds a bottom sheet child from its config and a Decompose
 * ComponentContext. It delegates to the receiving component's bottomSheet method and returns that
 * method's result as is.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import com.arkivanov.decompose.ComponentContext

internal class BottomSheetSlotFactory(private val receiver: DefaultReclamationQuantityPositionsComponent) : (DefaultReclamationQuantityPositionsComponent.BottomSheetConfig, ComponentContext) -> ReclamationQuantityPositionsComponent.BottomSheet {
    override fun invoke(bottomSheetConfig: DefaultReclamationQuantityPositionsComponent.BottomSheetConfig, context: ComponentContext): ReclamationQuantityPositionsComponent.BottomSheet {
        return receiver.bottomSheet(bottomSheetConfig, context)
    }
}
