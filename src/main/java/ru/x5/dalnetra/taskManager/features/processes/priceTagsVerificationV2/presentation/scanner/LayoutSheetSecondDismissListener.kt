/*
 * Two-argument listener that receives new and old configuration values and performs no action for
 * any input.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

private class LayoutSheetSecondDismissListener(
) : (
    Any?,
    Any?,
) -> Unit {
    override fun invoke(
        newConfiguration: Any?,
        oldConfiguration: Any?
    ) {
    }
}
