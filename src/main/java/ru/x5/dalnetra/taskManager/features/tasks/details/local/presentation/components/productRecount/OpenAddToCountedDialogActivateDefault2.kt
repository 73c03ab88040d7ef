/*
 * A two-argument function that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

class OpenAddToCountedDialogActivateDefault2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = Unit
}
