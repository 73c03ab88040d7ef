/*
 * Turns one process response into the domain process by copying its id and primary order and
 * translating its code into a process type.
 */
package ru.x5.dalnetra.features.allprocesses.data.mapper

import ru.x5.dalnetra.features.allprocesses.data.api.response.UnaMigrationProcessResponse
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess

internal object UnaMigrationProcessResponseMapper {

    operator fun invoke(response: UnaMigrationProcessResponse): UnaMigrationProcess {
        return with(response) {
            // The type is null when the code matches no known value, and a process is still built
            // in that case.
            UnaMigrationProcess(
                id = id,
                type = UnaMigrationProcessTypeMapper(code),
                primaryOrder = primaryOrder
            )
        }
    }

}
