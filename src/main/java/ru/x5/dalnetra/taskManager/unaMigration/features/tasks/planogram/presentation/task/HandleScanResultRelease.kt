/*
 * Zero-argument action that calls releaseScan on the task component it was built with.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

class HandleScanResultRelease(
    private val receiver: UnaMigrationDefaultPlanogramTaskComponent
) : Function0<Unit> {
    override fun invoke() {
        receiver.releaseScan()
    }
}
