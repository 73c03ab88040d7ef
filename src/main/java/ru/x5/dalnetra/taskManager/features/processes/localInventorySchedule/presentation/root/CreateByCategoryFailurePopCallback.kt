/*
 * Runs after a stack pop that follows a failed category creation: it hands the error to the
 * config's failure handler, then calls the component's onBack if nothing was popped.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent.Config

class CreateByCategoryFailurePopCallback(
    private val config: Config.CreateLocalInventoryByCategory,
    private val error: Throwable,
    private val component: DefaultLocalInventoryScheduleRootComponent
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop transformer leaves a stack of one or zero entries unchanged, so equal sizes, for
        // example 1 and 1, mean no pop took place.
        val isPopped = newStack.size < oldStack.size
        config.onFailure.invoke(error)
        if (!isPopped) {
            component.onBack()
        }
    }
}
