package ru.x5.una.providers.printQueue.provider

import androidx.activity.result.ActivityResultRegistryOwner
import kotlinx.coroutines.flow.StateFlow

/**
 * The queue of price tags waiting to be printed (added from the scanner, tasks and baskets).
 */
interface PrintQueueProvider {

    /** Opens the price tag printing with the queued tags; needs [register] first. */
    fun openPrintQueue()

    fun register(owner: ActivityResultRegistryOwner)

    fun unregister()

    fun queueItemsCountFlow(): StateFlow<Int>
}
