/*
 * Wraps the task component's scan release as a no-argument function object that callers can invoke
 * directly.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

internal class HandleScanListNestedRelease(
    private val component: UnaMigrationDefaultEquipmentTaskComponent,
) : () -> Unit {

    override fun invoke() {
        component.releaseScan()
    }
}
