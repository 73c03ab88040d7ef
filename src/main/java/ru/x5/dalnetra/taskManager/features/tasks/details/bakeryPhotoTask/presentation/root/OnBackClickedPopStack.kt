/*
 * Back-press stack transform that removes the last config only when two or more are present. For
 * example, [A, B, C] yields [A, B], and a single-entry or empty stack stays as is.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private object OnBackClickedPopStack : (List<DefaultBakeryPhotoTaskRootComponent.Config>) -> List<DefaultBakeryPhotoTaskRootComponent.Config> {
    override fun invoke(stack: List<DefaultBakeryPhotoTaskRootComponent.Config>): List<DefaultBakeryPhotoTaskRootComponent.Config> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
