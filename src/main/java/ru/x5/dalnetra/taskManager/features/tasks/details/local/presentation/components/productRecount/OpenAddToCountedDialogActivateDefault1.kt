/*
 * A function that ignores its argument and always returns the configuration it was built with.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

class OpenAddToCountedDialogActivateDefault1(private val configuration: Any) :
    Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        return configuration
    }
}
