/*
 * Stack transform that pushes one fixed configuration onto the top of the back stack.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

internal class OpenPdfViewerPushFunction(
    private val configuration: DefaultBakeryPhotoTaskRootComponent.Config
) : (List<DefaultBakeryPhotoTaskRootComponent.Config>) -> List<DefaultBakeryPhotoTaskRootComponent.Config> {
    /**
     * Appends even when an equal config is already on the stack.
     */
    override fun invoke(it: List<DefaultBakeryPhotoTaskRootComponent.Config>) = it + configuration
}
