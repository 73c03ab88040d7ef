/*
 * A two-argument function that accepts any inputs and does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

private class NoOpAction : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // NoOp
    }
}
