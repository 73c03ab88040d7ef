/*
 * Stack change callback that receives the previous and current configuration lists and discards
 * both, returning Unit with no side effects.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

internal class IgnoreStackChange : (
    List<DefaultLocalInventoryScheduleRootComponent.Config>,
    List<DefaultLocalInventoryScheduleRootComponent.Config>
) -> Unit {
    override fun invoke(
        previous: List<DefaultLocalInventoryScheduleRootComponent.Config>,
        current: List<DefaultLocalInventoryScheduleRootComponent.Config>
    ) = Unit
}
