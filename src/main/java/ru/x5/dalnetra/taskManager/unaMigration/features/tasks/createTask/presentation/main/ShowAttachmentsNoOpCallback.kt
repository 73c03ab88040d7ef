/*
 * Slot navigation completion callback that ignores both configurations and does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

class ShowAttachmentsNoOpCallback : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {}
}
