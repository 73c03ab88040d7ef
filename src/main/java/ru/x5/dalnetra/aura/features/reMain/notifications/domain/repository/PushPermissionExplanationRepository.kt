/*
 * Contract for observing, as a stream, and persisting whether the push-permission explanation is
 * allowed.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.domain.repository

import kotlinx.coroutines.flow.Flow

interface PushPermissionExplanationRepository {
    fun observePermissionExplanationAllowed(): Flow<Boolean>
    suspend fun savePermissionExplanationAllowed(allow: Boolean)
}
