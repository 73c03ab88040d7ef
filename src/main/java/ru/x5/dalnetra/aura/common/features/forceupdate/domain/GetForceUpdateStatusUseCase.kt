package ru.x5.dalnetra.aura.common.features.forceupdate.domain

import co.touchlab.kermit.Logger

import kotlin.coroutines.coroutineContext
import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.repository.ForceUpdateRepository

/**
 * Gets current application update status.
 * Returns Available status only if:
 * - the update is mandatory
 * OR
 * - the soft update should be displayed (things get complicated here)
 */
public class GetForceUpdateStatusUseCase(
    private val repository: ForceUpdateRepository,
) {
    private val logger = Logger.withTag("GetForceUpdateStatusUseCase")

    public suspend operator fun invoke(): ForceUpdateStatus {
        val forceUpdateStatus = repository.getForceUpdateStatus()

        // Anything other than Available passes through untouched.
        if (forceUpdateStatus !is ForceUpdateStatus.Available) return forceUpdateStatus
        // Mandatory updates ignore postponement and never read the stored instant.
        if (forceUpdateStatus.isMandatory) return forceUpdateStatus

        return resolveSoftUpdateStatus(forceUpdateStatus)
    }

    private suspend fun resolveSoftUpdateStatus(status: ForceUpdateStatus.Available): ForceUpdateStatus {
        // First time display
        val lastDisplayInstant = getLastDisplayInstant() ?: return status

        // A stored instant in the future gives a negative value here, so the update stays
        // postponed.
        val timeSinceLastUpdate = Clock.System.now() - lastDisplayInstant

        // Example: last shown 3 days ago with no duration from the server gives 3d < 7d, so
        // NotRequired.
        val postponementDuration = status.postponementDuration ?: DEFAULT_POSTPONEMENT_DURATION

        // Too soon to display soft update again
        if (timeSinceLastUpdate < postponementDuration) {
            logger.d {
                "Soft update postponed. Postponement duration is $postponementDuration, " +
                        "but only $timeSinceLastUpdate passed since last soft update display."
            }
            return ForceUpdateStatus.NotRequired
        }

        // Time is ready to display soft update again
        return status
    }

    /**
     * Read failures count as first display, so a broken store shows the update rather than hiding
     * it. This class never records a display; the caller must.
     */
    private suspend fun getLastDisplayInstant(): Instant? {
        return try {
            repository.getLastSoftUpdateDisplayInstant()
        } catch (t: Throwable) {
            coroutineContext.ensureActive() // Rethrow if cancelled
            logger.e(t) { "Failed to get last soft update display instant from repository" }
            null
        }
    }
}
