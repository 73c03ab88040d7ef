/*
 * Accepts a dialog value and a configuration and does nothing with either.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

private class EnterManuallyNoOpAction : (Any?, Any) -> Unit {
    override fun invoke(dialogValue: Any?, configuration: Any) {
    }
}
