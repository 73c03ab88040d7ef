/*
 * A one-argument function object that ignores its argument and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal object DefaultLocalInventoryRootComponentSlotChildFactoryLambda6_0InlinedDismissDefault1 :
    Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
