package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import com.arkivanov.decompose.router.slot.SlotNavigation

// Dismisses the bottom sheet slot by clearing its configuration.
internal class BottomSheetDismissAction(private val action: Any) :
    Function0<Unit> {
    /**
     * The action must be a SlotNavigation, or invoke throws ClassCastException; the type argument
     * is erased and not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() =
        (action as SlotNavigation<Any>).navigate(BottomSheetNullTransform(), BottomSheetDismissConfigure())
}
