/*
 * Declares the source of portal lists, delivered as a Flow that may emit many times.
 */
package ru.x5.una.features.portals.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.una.features.portals.domain.model.Portal

interface PortalsRepository {
    fun getDao(): Flow<List<Portal>>
}
