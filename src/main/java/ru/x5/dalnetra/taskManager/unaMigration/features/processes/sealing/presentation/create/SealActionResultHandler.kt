/*
 * Decides what follows seal action creation: with photos and a user who is not a distribution
 * center employee, the photos are sent and then Finish follows; otherwise the component routes to
 * Finish at once.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto

internal class SealActionResultHandler(
    private val photos: List<SealActionPhoto>,
    private val component: DefaultCreateSealComponent
) : () -> Unit {
    override fun invoke() {
        // runBlocking brings the suspend role check into this plain function.
        val isDcEmployee = runBlocking { DcEmployeeCheck(component)() }
        if (photos.isNotEmpty() && !isDcEmployee) {
            component.sendPhotos(
                photos,
                RouteToFinish(component)
            )
        } else {
            component.route(CreateSealComponent.Route.Finish)
        }
    }
}
