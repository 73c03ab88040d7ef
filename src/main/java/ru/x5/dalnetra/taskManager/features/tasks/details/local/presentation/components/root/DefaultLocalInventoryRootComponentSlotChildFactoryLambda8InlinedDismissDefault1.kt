/*
 * A singleton one-argument function that ignores its input and yields null every time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal object DefaultLocalInventoryRootComponentSlotChildFactoryLambda8InlinedDismissDefault1 :
    Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
