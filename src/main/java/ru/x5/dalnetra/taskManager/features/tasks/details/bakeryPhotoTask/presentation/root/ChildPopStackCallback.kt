/*
 * Callback given the resulting stack and the previous stack of root configs. It compares their
 * sizes, which is true only when entries were removed, as after a pop.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

private class ChildPopStackCallback : (List<DefaultBakeryPhotoTaskRootComponent.Config>, List<DefaultBakeryPhotoTaskRootComponent.Config>) -> Unit {
    override fun invoke(stack: List<DefaultBakeryPhotoTaskRootComponent.Config>, oldStack: List<DefaultBakeryPhotoTaskRootComponent.Config>) {
        if (stack.size < oldStack.size) {
        }
    }
}
