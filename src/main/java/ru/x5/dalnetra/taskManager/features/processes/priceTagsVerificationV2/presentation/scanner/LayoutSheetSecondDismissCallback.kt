/*
 * Dismiss callback singleton that ignores its model argument and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

private object LayoutSheetSecondDismissCallback : (Any?) -> Any? {
    override fun invoke(model: Any?): Any? {
        return null
    }
}
