/*
 * Builds a domain WriteOffDocumentType from a type response, resolving the raw code through
 * WriteOffType.of and passing the name through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentTypeResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType

internal fun WriteOffDocumentTypeResponse.toWriteOffDocumentType() = WriteOffDocumentType(
    type = WriteOffType.of(code),
    name = name,
)
