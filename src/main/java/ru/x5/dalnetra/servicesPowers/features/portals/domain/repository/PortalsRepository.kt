/*
 * Declares the source the portals use case reads portal lists from, as a flow.
 */
package ru.x5.dalnetra.servicesPowers.features.portals.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.servicesPowers.features.portals.domain.model.Portal

interface PortalsRepository {
    fun getAll(): Flow<List<Portal>>
}
