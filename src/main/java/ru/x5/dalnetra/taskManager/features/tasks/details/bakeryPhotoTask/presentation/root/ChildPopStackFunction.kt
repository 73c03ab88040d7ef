/*
 * Drops the top config only when at least two remain, so the root stays. For example, [A, B]
 * becomes [A], while [A] or an empty list is returned unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private object ChildPopStackFunction : (List<DefaultBakeryPhotoTaskRootComponent.Config>) -> List<DefaultBakeryPhotoTaskRootComponent.Config> {
    override fun invoke(stack: List<DefaultBakeryPhotoTaskRootComponent.Config>): List<DefaultBakeryPhotoTaskRootComponent.Config> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
