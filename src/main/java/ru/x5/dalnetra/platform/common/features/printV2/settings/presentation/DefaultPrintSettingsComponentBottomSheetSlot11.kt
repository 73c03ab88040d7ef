/*
 * Closes the bottom-sheet slot when invoked. It casts the held receiver to a slot navigation and
 * navigates with a transformer that returns null, which empties the slot, and a completion
 * callback that does nothing.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import com.arkivanov.decompose.router.slot.SlotNavigation

private class DefaultPrintSettingsComponentBottomSheetSlot11(
    private val `receiver`: Any,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (`receiver` as SlotNavigation<Any>).navigate(
            transformer = DefaultPrintSettingsComponentBottomSheetSlot11InvokeDismissDefault1,
            onComplete = DefaultPrintSettingsComponentBottomSheetSlot11InvokeDismissDefault2(),
        )

    }

}
