/*
 * One-argument function object that ignores its configuration and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

internal object ViolationsSlotDismissNull : (Any?) -> Any? {
    override fun invoke(configuration: Any?): Any? = null
}
