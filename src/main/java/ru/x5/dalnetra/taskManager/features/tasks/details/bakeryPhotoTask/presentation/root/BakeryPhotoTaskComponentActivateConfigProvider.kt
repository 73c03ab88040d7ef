/*
 * Function value that returns the configuration captured at construction for any component passed
 * in, null included.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private class BakeryPhotoTaskComponentActivateConfigProvider(
    private val configuration: Any?,
) : (Any?) -> Any? {
    override fun invoke(component: Any?): Any? {
        return configuration
    }
}
