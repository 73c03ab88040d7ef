/*
 * Defines permission lookups by name, either as one suspending answer or as a Flow.
 */
package ru.x5.dalnetra.aura.common.features.permissions.domain.repository

import kotlinx.coroutines.flow.Flow

interface UserPermissionsRepository {
    suspend fun isAllowed(permission: String): Boolean

    /**
     * Not suspend: the Flow is returned at once and emits values when collected.
     */
    fun observeIsAllowed(permission: String): Flow<Boolean>
}
