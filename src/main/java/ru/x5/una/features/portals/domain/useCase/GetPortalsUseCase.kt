/*
 * Turns the repository's portal Flow into a one-off list, collected on the Default dispatcher so
 * callers can invoke it from any coroutine.
 */
package ru.x5.una.features.portals.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import ru.x5.una.features.portals.domain.model.Portal
import ru.x5.una.features.portals.domain.repository.PortalsRepository

class GetPortalsUseCase(private val repository: PortalsRepository) {
    suspend operator fun invoke(): List<Portal> = withContext(Dispatchers.Default) {
        // Only the first emission is taken and collection then stops; a flow that completes
        // without emitting yields an empty list.
        val portals = repository.getDao().firstOrNull() ?: emptyList()
        return@withContext portals
    }
}
