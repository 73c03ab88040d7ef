/*
 * A two-argument callback that drops both of its inputs, the old configuration included, without
 * any effect.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class DefaultLocalInventoryRootComponentSlotChildFactoryLambda7InlinedDismissDefault2 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
