/*
 * Maps a whole domain list into UiProcesses, converting each entry with UiProcessMapper and
 * keeping order and size. An empty list yields an empty UiProcesses.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation.mapper

import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcesses

object UiProcessesMapper {
    operator fun invoke(domain: List<Process>): UiProcesses {
        return UiProcesses(
            domain.map(UiProcessMapper::invoke)
        )
    }
}
