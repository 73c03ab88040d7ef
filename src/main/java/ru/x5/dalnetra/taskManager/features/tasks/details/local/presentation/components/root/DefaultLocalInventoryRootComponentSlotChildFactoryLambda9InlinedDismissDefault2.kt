/*
 * A two-argument callback that takes any first value and old configuration and performs no action.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class DefaultLocalInventoryRootComponentSlotChildFactoryLambda9InlinedDismissDefault2 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
