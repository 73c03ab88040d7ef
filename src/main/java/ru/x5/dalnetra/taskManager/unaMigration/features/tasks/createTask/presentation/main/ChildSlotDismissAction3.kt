/*
 * Zero-argument function object that clears a Decompose slot by navigating it to a null
 * configuration and ignoring completion.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import com.arkivanov.decompose.router.slot.SlotNavigation

/** Dismisses the slot held by [receiver]. */
internal class ChildSlotDismissAction3<C : Any>(private val receiver: SlotNavigation<C>) : () -> Unit {
    override fun invoke() {
        receiver.navigate(transformer = { null }, onComplete = { _, _ -> })
    }
}
