/*
 * Wraps a back click as a plain function value, so calling it forwards to the component's
 * handleBackClick.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

private class InitBackClickAction(
    private val receiver: DefaultPalletDetailsComponent,
) : () -> Unit {
    override fun invoke() = invokeBackClick()

    fun invokeBackClick() {
        receiver.handleBackClick()
    }
}
