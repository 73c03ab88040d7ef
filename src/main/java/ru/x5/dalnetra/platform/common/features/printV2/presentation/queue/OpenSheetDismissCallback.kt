/*
 * Completion callback for dismissing the open sheet. It ignores both configurations and does no
 * work.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

internal class OpenSheetDismissCallback :
    Function2<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?, Unit> {
    override fun invoke(
        newConfiguration: DefaultPrintQueueComponent.Config?,
        oldConfiguration: DefaultPrintQueueComponent.Config?
    ) {
    }
}
