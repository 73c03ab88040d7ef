/*
 * Pop transformation used around the photo screen: [A, TakePhoto] becomes [A], while a
 * single-entry or empty stack comes back as it was.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal object PhotoPop : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {
    override fun invoke(stack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>): List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {
        return when {
            stack.size > 1 -> stack
            else -> null
        }?.dropLast(1) ?: stack
    }
}
