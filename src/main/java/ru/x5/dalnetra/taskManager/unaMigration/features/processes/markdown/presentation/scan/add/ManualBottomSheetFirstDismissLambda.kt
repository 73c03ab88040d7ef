/*
 * Singleton function object that maps any dialog value to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

private object ManualBottomSheetFirstDismissLambda : (Any?) -> Any? {
    override fun invoke(dialogValue: Any?): Any? = null
}
