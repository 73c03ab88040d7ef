/*
 * A two-argument callback that ignores both arguments and does nothing for any input.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class DefaultLocalInventoryRootComponentSlotChildFactoryLambda6InlinedActivateDefault2 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ) {
    }
}
