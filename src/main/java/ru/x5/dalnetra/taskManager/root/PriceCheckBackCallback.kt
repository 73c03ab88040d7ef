/*
 * Function object that forwards each back action to the root component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.root

private class PriceCheckBackCallback(
    private val receiver: DefaultTaskManagerRootComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
