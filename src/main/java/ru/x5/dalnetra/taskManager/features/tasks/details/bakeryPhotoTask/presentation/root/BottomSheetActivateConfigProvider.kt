/*
 * Function value that returns the configuration captured at construction for any component, null
 * included.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private class BottomSheetActivateConfigProvider(
    private val configuration: Any?,
) : (Any?) -> Any? {
    override fun invoke(component: Any?): Any? {
        return configuration
    }
}
