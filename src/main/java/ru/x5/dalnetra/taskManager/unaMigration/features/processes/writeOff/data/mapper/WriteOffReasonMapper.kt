/*
 * Copies a server write-off reason into the domain reason, carrying code and name across one to
 * one without defaults or checks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffReasonResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason

internal object WriteOffReasonMapper {

    operator fun invoke(response: WriteOffReasonResponse): WriteOffReason {
        return WriteOffReason(
            code = response.code,
            name = response.name,
        )
    }
}
