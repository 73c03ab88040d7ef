package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

// Clears the slot: the new configuration is always null
internal object SortDismissPredicate :
    Function1<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?> {
    /**
     * The input configuration is ignored, so the slot always ends up empty.
     */
    override fun invoke(it: DefaultPrintQueueComponent.Config?): DefaultPrintQueueComponent.Config? {
        return null
    }
}
