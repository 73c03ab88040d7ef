/*
 * A two-argument callback that takes new and old configurations and does nothing when called.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

private class ExpirationDismissCallback : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(
        newConfiguration: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
