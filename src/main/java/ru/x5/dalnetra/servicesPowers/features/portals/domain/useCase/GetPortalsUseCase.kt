/*
 * Fetches the portal list once rather than observing it: the repository's flow is read on the
 * Default dispatcher and collection stops after its first emitted list.
 */
package ru.x5.dalnetra.servicesPowers.features.portals.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.servicesPowers.features.portals.domain.model.Portal
import ru.x5.dalnetra.servicesPowers.features.portals.domain.repository.PortalsRepository

class GetPortalsUseCase(
    private val repository: PortalsRepository,
) {
    suspend operator fun invoke(): List<Portal> {
        return withContext(Dispatchers.Default) {
            // The element type is non-null, so null here only means the flow completed without
            // emitting, which becomes an empty list.
            repository.getAll().firstOrNull() ?: emptyList()
        }
    }
}
