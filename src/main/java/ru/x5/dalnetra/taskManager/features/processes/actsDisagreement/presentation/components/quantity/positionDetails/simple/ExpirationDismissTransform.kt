/*
 * A singleton function that ignores its input and always yields null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

private object ExpirationDismissTransform : (
    Any?
) -> Any? {
    override fun invoke(
        old: Any?,
    ): Any? =
        null
}
