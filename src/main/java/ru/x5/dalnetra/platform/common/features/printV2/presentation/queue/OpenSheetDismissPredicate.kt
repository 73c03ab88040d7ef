package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

// Clears the slot: the new configuration is always null
internal object OpenSheetDismissPredicate :
    Function1<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?> {
    /**
     * The current configuration is ignored, so any slot state ends up empty.
     */
    override fun invoke(it: DefaultPrintQueueComponent.Config?): DefaultPrintQueueComponent.Config? {
        return null
    }
}
