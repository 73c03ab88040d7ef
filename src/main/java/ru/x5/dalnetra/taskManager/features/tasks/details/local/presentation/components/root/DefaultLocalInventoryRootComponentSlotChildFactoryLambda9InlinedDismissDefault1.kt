/*
 * A one-argument function object that returns null for any argument.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal object DefaultLocalInventoryRootComponentSlotChildFactoryLambda9InlinedDismissDefault1 :
    Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
