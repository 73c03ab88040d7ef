/*
 * A one-argument function object that returns null whatever argument it is given.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal object DefaultLocalInventoryRootComponentSlotChildFactoryLambda7InlinedDismissDefault1 :
    Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
