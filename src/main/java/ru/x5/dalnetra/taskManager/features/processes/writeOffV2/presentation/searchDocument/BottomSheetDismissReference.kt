/*
 * Closes the current slot by navigating with a transformer that always yields null, with an empty
 * completion callback.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import com.arkivanov.decompose.router.slot.SlotNavigator

internal class BottomSheetDismissReference(
    private val navigator: SlotNavigator<Any>,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(DismissNullTransformer) { _: Any?, _: Any? -> }
    }
}
