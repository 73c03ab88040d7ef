/*
 * Declares a single suspending read of the current ReadTaskCount.
 */
package ru.x5.dalnetra.profile.domain.repository

import ru.x5.dalnetra.profile.domain.model.ReadTaskCount

interface ReadTaskCountRepository {
    suspend fun getCount(): ReadTaskCount
}
