/*
 * Function object that ignores its argument and returns null every time.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

object EnterProductionDateSlotDismiss1 : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
