/*
 * A two-argument callback that discards both inputs, including the old configuration, and does
 * nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class DefaultLocalInventoryRootComponentSlotChildFactoryLambda6_0InlinedDismissDefault2 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
