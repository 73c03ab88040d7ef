/*
 * Declares suspending calls that read the force-update status and read or store the instant a soft
 * update was last shown.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.domain.repository

import kotlin.time.Instant
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus

interface ForceUpdateRepository {

    suspend fun getForceUpdateStatus(): ForceUpdateStatus

    suspend fun getLastSoftUpdateDisplayInstant(): Instant?

    suspend fun setLastSoftUpdateDisplayInstant(value: Instant)
}
