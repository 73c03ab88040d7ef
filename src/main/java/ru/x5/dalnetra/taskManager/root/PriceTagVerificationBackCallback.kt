/*
 * Function object that routes every back action to the root component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.root

private class PriceTagVerificationBackCallback(
    private val receiver: DefaultTaskManagerRootComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
