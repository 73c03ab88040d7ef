/*
 * Keeps the price tag queue as a state flow and opens the printing screen through an activity
 * result launcher. The flow is collected on an IO scope from the moment the provider is built. A
 * caller registers an owner before openPrintQueue, which passes a snapshot of the current queue.
 * The PLUs the screen returns go to the clear use case, so those tags leave the queue and the
 * count flow follows.
 */
package ru.x5.una.providers.printQueue.provider

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.x5.mrm.app.main.ui.contract.PrintPriceTagActivityContract
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.home.domain.ClearPriceTagListUseCase
import ru.x5.mrm.home.domain.SubscribeOnProductPriceTagUseCase

/**
 * The queue is the MRM price tag list; the printed tags (the PLUs the printing returns) leave it.
 */
class PrintQueueProviderImpl(
    subscribeOnProductPriceTagUseCase: SubscribeOnProductPriceTagUseCase,
    private val clearPriceTagListUseCase: ClearPriceTagListUseCase,
) : PrintQueueProvider {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Eager sharing collects at once, so queue.value holds the latest list even with no
     * subscriber; it is an empty list until the first emission.
     */
    private val queue = subscribeOnProductPriceTagUseCase.stateIn(scope, SharingStarted.Eagerly, emptyList())
    private val queueItemsCount = queue.map { it.size }.stateIn(scope, SharingStarted.Eagerly, 0)
    private var launcher: ActivityResultLauncher<PrintPriceTagParameters>? = null

    override fun openPrintQueue() {
        // With no registered launcher, or after unregister, this call does nothing.
        launcher?.launch(PrintPriceTagParameters(queue.value))
    }

    override fun register(owner: ActivityResultRegistryOwner) {
        // The fixed KEY gives this provider one entry in the owner's registry; registering again
        // overwrites the stored launcher field.
        launcher = owner.activityResultRegistry.register(KEY, PrintPriceTagActivityContract()) { pluList ->
            scope.launch { clearPriceTagListUseCase(pluList) }
        }
    }

    override fun unregister() {
        launcher?.unregister()
        launcher = null
    }

    override fun queueItemsCountFlow(): StateFlow<Int> = queueItemsCount

    private companion object {
        const val KEY = "una_print_queue"
    }
}
