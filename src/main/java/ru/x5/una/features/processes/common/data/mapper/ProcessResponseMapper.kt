/*
 * Maps an API ProcessResponse to a domain Process, deriving the type from its code.
 */
package ru.x5.una.features.processes.common.data.mapper

import ru.x5.una.features.processes.common.data.api.response.ProcessResponse
import ru.x5.una.features.processes.common.domain.model.Process

internal object ProcessResponseMapper : (ProcessResponse) -> Process {

    override fun invoke(response: ProcessResponse): Process {
        val primaryOrder = response.primaryOrder

        // Unknown codes give a null type, and a null primaryOrder leaves isPrimary false.
        return Process(
            id = response.id,
            type = ProcessTypeMapper(response.code),
            name = response.name,
            primaryOrder = primaryOrder
        )
    }
}
