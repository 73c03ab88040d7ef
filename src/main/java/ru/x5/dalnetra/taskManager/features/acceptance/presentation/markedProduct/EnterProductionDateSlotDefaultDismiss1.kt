/*
 * Function object that ignores its argument and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

object EnterProductionDateSlotDefaultDismiss1 : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
