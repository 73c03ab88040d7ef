/*
 * Function object that routes each back action to the root component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.root

private class TasksListBackCallback(
    private val receiver: DefaultTaskManagerRootComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
