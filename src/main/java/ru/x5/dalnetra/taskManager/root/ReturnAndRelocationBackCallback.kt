/*
 * Function object that passes every back action on to the root component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.root

private class ReturnAndRelocationBackCallback(
    private val receiver: DefaultTaskManagerRootComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
