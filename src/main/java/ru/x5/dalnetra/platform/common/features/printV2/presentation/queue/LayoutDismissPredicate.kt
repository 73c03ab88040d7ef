package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

// Clears the slot: the new configuration is always null
internal object LayoutDismissPredicate :
    Function1<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?> {
    /**
     * Any current configuration, including null, is replaced by an empty slot.
     */
    override fun invoke(it: DefaultPrintQueueComponent.Config?): DefaultPrintQueueComponent.Config? {
        return null
    }
}
