/*
 * Two-argument callback that accepts any values and does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

class HandleRejectActivateCallback(

) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {

    }
}
