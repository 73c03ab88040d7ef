/*
 * Dismisses the print queue's close sheet by moving its slot to a null configuration, with a
 * completion callback that does nothing.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import com.arkivanov.decompose.router.slot.SlotNavigation

internal class CloseSheetDismissAction(
    private val navigator: SlotNavigation<DefaultPrintQueueComponent.Config>
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(CloseSheetDismissPredicate, CloseSheetDismissCallback())
    }
}
