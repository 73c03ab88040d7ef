/*
 * Removes the last configuration from a navigation stack.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

internal object PopConfig : (List<DefaultLocalInventoryScheduleRootComponent.Config>) -> List<DefaultLocalInventoryScheduleRootComponent.Config> {
    /**
     * Example: [A, B] becomes [A], while [A] and an empty list are returned unchanged.
     */
    override fun invoke(
        stack: List<DefaultLocalInventoryScheduleRootComponent.Config>
    ): List<DefaultLocalInventoryScheduleRootComponent.Config> {
        // The last remaining configuration is never popped
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
