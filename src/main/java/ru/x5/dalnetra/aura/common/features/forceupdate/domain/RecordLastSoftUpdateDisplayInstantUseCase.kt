/*
 * Saves the current system time through the repository as the moment the soft update was last
 * shown.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.domain

import kotlin.time.Clock
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.repository.ForceUpdateRepository

internal class RecordLastSoftUpdateDisplayInstantUseCase(
    private val repository: ForceUpdateRepository
) {
    suspend operator fun invoke() {
        repository.setLastSoftUpdateDisplayInstant(Clock.System.now())
    }
}
