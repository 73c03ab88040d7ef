/*
 * A two-argument callback whose body is empty, so both the first value and the old configuration
 * are ignored.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class DefaultLocalInventoryRootComponentSlotChildFactoryLambda8InlinedDismissDefault2 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
