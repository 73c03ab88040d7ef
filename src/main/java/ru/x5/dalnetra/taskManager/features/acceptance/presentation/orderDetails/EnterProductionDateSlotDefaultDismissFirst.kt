/*
 * Callback that ignores its configuration argument and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

object EnterProductionDateSlotDefaultDismissFirst : (Any?) -> Any? {
    override fun invoke(configuration: Any?): Any? {
        return null
    }
}
