/*
 * Two-argument callback that ignores both the value and old configuration, doing nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal object AddToCountedDialogDismiss : (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, oldConfiguration: Any?) {}
}
