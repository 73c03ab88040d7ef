package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2Api
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.permission.WriteOffPermissions

class WriteOffTypesRepositoryFactory(
    private val writeOffTypesPermissions: WriteOffPermissions,
    private val writeOffApi: WriteOffV2Api
) {
    // With write-off types disabled only the single fixed type is offered instead of loading them from the API
    fun create() : WriteOffTypesRepository {
        // The permission is read once, at creation, so a created repository keeps its source even
        // if the permission later changes.
        return if (writeOffTypesPermissions.isWriteOffTypesDisabled) {
            TS5WriteOffTypesRepository()
        } else {
            TSXWriteOffTypesRepository(writeOffApi)
        }
    }
}
