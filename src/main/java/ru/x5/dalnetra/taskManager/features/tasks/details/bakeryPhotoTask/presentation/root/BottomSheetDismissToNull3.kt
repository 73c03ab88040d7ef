/*
 * Singleton function that maps any component, null included, to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private object BottomSheetDismissToNull3 : (Any?) -> Any? {
    override fun invoke(component: Any?): Any? {
        return null
    }
}
