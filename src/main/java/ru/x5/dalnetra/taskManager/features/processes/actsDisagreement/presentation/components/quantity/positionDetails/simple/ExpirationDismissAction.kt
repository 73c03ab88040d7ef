/*
 * Wraps the slot navigation in a no-argument callback that dismisses the slot's current child each
 * time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss

private class ExpirationDismissAction(
    private val navigation: SlotNavigation<Config>,
) : () -> Unit {
    override fun invoke(): Unit =
        navigation.dismiss()
}
