/*
 * Runs seal action creation under the component's loading state, records any photos reported along
 * the way, then passes the result to the component's validation with a handler that holds those
 * photos.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto

internal class SealActionCreation(
    private val component: DefaultCreateSealComponent,
    private val sealAction: SealActionDetails
) {
    suspend operator fun invoke() {
        // Stays empty unless the callback reports photos, and an empty list sends the handler
        // straight to Finish.
        var photos: List<SealActionPhoto> = emptyList()
        val sealActionCreationResult = component.withLoading {
            sealActionCreationResult(
                onPhotosReceived = { photos = it },
                component = component,
                sealAction = sealAction
            )
        }
        // The handler is built after withLoading returns, so it sees the photos the callback
        // stored.
        component.validateCreationResult(sealActionCreationResult, SealActionResultHandler(photos, component))
    }
}
