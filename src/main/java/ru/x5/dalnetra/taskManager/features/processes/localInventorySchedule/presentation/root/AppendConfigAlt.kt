/*
 * Adds the held configuration as the new top of the given stack list.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

internal class AppendConfigAlt(
    private val configuration: DefaultLocalInventoryScheduleRootComponent.Config
) : (List<DefaultLocalInventoryScheduleRootComponent.Config>) -> List<DefaultLocalInventoryScheduleRootComponent.Config> {
    /**
     * The result is always one element longer than the input, so appending to an empty list yields
     * a single entry.
     */
    override fun invoke(
        it: List<DefaultLocalInventoryScheduleRootComponent.Config>
    ): List<DefaultLocalInventoryScheduleRootComponent.Config> =
        it + configuration
}
