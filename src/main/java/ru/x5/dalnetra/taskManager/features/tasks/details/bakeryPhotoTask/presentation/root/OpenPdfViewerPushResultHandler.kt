/*
 * Stack-change callback that gets the back stack before and after the change as lists, with the
 * active entry last, once navigation finishes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

internal class OpenPdfViewerPushResultHandler :
    (
    List<DefaultBakeryPhotoTaskRootComponent.Config>,
    List<DefaultBakeryPhotoTaskRootComponent.Config>
) -> Unit {

    // Default completion callback of the stack navigation; does nothing
    override fun invoke(
        oldStack: List<DefaultBakeryPhotoTaskRootComponent.Config>,
        newStack: List<DefaultBakeryPhotoTaskRootComponent.Config>
    ) {
    }
}
