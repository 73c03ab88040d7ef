/*
 * Function value that takes a configuration and a child instance and ignores both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private class BakeryPhotoTaskComponentDismissCallback2 : (Any?, Any?) -> Unit {
    override fun invoke(configuration: Any?, childInstance: Any?) {
    }
}
