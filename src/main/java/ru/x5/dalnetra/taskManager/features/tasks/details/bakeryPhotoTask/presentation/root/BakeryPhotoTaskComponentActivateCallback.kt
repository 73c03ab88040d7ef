/*
 * Function value that takes a configuration and a newly active child and ignores both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private class BakeryPhotoTaskComponentActivateCallback : (Any?, Any?) -> Unit {
    override fun invoke(configuration: Any?, newActiveChild: Any?) {
    }
}
