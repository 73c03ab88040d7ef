/*
 * Pops the top config off a navigation stack, but never removes the last remaining entry.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

object UnaMigrationDefaultAcceptanceRootTakePhotoPopFunction : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {

    override fun invoke(stack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>): List<UnaMigrationDefaultAcceptanceRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
