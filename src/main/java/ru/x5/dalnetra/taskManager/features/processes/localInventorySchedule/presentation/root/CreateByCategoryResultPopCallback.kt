/*
 * Runs after a stack pop that follows a successful category creation: it hands the correlationId
 * to the config's result handler, then calls the component's onBack if nothing was popped.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent.Config

class CreateByCategoryResultPopCallback(
    private val config: Config.CreateLocalInventoryByCategory,
    private val correlationId: String,
    private val component: DefaultLocalInventoryScheduleRootComponent
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The stack only stays the same size when it held a single entry, which the pop
        // transformer keeps; in that case the result is still delivered before going back.
        val isPopped = newStack.size < oldStack.size
        config.onCreateResult.invoke(correlationId)
        if (!isPopped) {
            component.onBack()
        }
    }
}
