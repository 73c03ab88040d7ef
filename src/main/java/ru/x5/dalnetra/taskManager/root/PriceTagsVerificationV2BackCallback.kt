/*
 * Function object that sends each back action straight to the root component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.root

private class PriceTagsVerificationV2BackCallback(
    private val receiver: DefaultTaskManagerRootComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
