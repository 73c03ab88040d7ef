/*
 * Completion callback for closing the sheet slot. It ignores both the new and the old
 * configuration and does no work.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

internal class CloseSheetDismissCallback :
    Function2<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?, Unit> {
    override fun invoke(
        newConfiguration: DefaultPrintQueueComponent.Config?,
        oldConfiguration: DefaultPrintQueueComponent.Config?
    ) {
    }
}
