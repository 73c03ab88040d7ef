package ru.x5.dalnetra.features.allprocesses.domain.useCase

import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.getPlatform

/**
 * Keeps the processes that the current platform's app implements: all of them on Android, those
 * of [IOS_IMPLEMENTED_PROCESSES] on iOS.
 */
class FilterProcessesByPlatformUseCase {
    operator fun invoke(processes: List<UnaMigrationProcess>): List<UnaMigrationProcess> =
        if (getPlatform().type == PlatformType.IOS) {
            processes.filter { it.type in IOS_IMPLEMENTED_PROCESSES }
        } else {
            processes
        }
}
