/*
 * Dismiss callback that takes a dialog value and a configuration; its body does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

private class ManualBottomSheetSecondDismissHandler : (Any?, Any?) -> Unit {
    override fun invoke(dialogValue: Any?, configuration: Any?) {
    }
}
