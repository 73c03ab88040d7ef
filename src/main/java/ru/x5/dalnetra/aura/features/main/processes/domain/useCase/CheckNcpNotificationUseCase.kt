package ru.x5.dalnetra.aura.features.main.processes.domain.useCase

import ru.x5.dalnetra.aura.features.main.processes.domain.repository.NcpRepository

class CheckNcpNotificationUseCase(private val ncpRepository: NcpRepository) {
    /**
     * runCatching catches any Throwable, so a failed lookup yields false instead of propagating to
     * the caller.
     */
    suspend operator fun invoke(): Boolean = runCatching {
        ncpRepository.hasOpenPeriods()
    }.getOrDefault(false)
}
