/*
 * Wraps a DefaultIncomingsRootComponent as a two-argument function. Given a BottomSheetConfig and
 * a ComponentContext, it returns whatever that component's bottomSheet method returns for them.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext

private class BottomSheetSlotReference(
    private val receiver: DefaultIncomingsRootComponent
) : Function2<DefaultIncomingsRootComponent.BottomSheetConfig, ComponentContext, IncomingsRootComponent.BottomSheet> {
    override fun invoke(p1: DefaultIncomingsRootComponent.BottomSheetConfig, p2: ComponentContext): IncomingsRootComponent.BottomSheet {
        return receiver.bottomSheet(p1, p2)
    }
}
