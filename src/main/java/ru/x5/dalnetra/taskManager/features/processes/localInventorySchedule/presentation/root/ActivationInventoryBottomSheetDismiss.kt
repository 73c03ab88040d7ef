/*
 * Closes a Decompose slot: the transformer always yields null, which empties the slot, and the
 * completion callback does nothing afterwards.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import com.arkivanov.decompose.router.slot.SlotNavigation

internal class ActivationInventoryBottomSheetDismiss<C : Any>(private val navigation: SlotNavigation<C>) :
    () -> Unit {

    override operator fun invoke() = navigation.navigate(
        ActivationInventoryDismissTransformer,
        ActivationInventoryDismissCallback()
    )
}
