/*
 * Takes the available processes and sets hasNotification from the NCP notification check on
 * ORDERING_SUPPLIES entries only, leaving all other processes unchanged.
 */
package ru.x5.dalnetra.aura.features.main.processes.domain.useCase

import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process
import ru.x5.dalnetra.aura.features.main.processes.domain.model.ProcessType

class GetProcessesWithNotificationsUseCase(
    private val getAvailableProcessesUseCase: GetAvailableProcessesUseCase,
    private val checkNcpNotificationUseCase: CheckNcpNotificationUseCase
) {
    suspend operator fun invoke(onlyPrimary: Boolean): List<Process> {
        return getAvailableProcessesUseCase(onlyPrimary).map { process ->
            when (process.type) {
                // The check runs once per matching process, so several ORDERING_SUPPLIES entries
                // trigger several calls.
                ProcessType.ORDERING_SUPPLIES -> process.copy(hasNotification = checkNcpNotificationUseCase())
                else -> process
            }
        }
    }
}
