package ru.x5.dalnetra.aura.features.main.processes.domain.useCase

import ru.x5.dalnetra.aura.features.main.processes.domain.repository.NcpRepository
import kotlin.coroutines.cancellation.CancellationException

class CheckNcpNotificationUseCase(private val ncpRepository: NcpRepository) {
    /**
     * runCatching catches any Throwable; cancellation is rethrown, and any other failed lookup yields
     * false instead of propagating to the caller.
     */
    suspend operator fun invoke(): Boolean = runCatching {
        ncpRepository.hasOpenPeriods()
    }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
}
