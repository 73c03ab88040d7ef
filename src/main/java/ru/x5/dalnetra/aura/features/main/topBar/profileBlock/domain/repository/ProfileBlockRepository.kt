/*
 * Declares suspending calls to read the current Profile and to store a changed one.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.repository

import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.model.Profile

interface ProfileBlockRepository {

    suspend fun getProfile(): Profile

    suspend fun updateProfile(profile: Profile)
}
