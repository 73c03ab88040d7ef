package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

// Clears the slot: the new configuration is always null
internal object CloseSheetDismissPredicate :
    Function1<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?> {
    /**
     * The argument is never read, so the result does not depend on it.
     */
    override fun invoke(it: DefaultPrintQueueComponent.Config?): DefaultPrintQueueComponent.Config? {
        return null
    }
}
