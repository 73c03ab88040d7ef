/*
 * Builds a WriteOffDocumentType from a type response. WriteOffDocumentMapper uses it for a
 * document's type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentTypeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType

internal object WriteOffDocumentTypeMapper {

    /**
     * The raw code is resolved through WriteOffType.of, while the display name is copied
     * unchanged.
     */
    operator fun invoke(response: WriteOffDocumentTypeResponse): WriteOffDocumentType {
        return WriteOffDocumentType(
            type = WriteOffType.of(response.code),
            name = response.name
        )
    }
}
