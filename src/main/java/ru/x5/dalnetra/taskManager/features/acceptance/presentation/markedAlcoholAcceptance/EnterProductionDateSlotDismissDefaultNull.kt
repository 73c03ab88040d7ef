/*
 * One-argument function that ignores its input and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

private object EnterProductionDateSlotDismissDefaultNull : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = null
}
