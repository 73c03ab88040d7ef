/*
 * Chooses the write-off types source: the fixed local list when the disable permission is set,
 * otherwise the API-backed repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission.WriteOffPermissions

class WriteOffTypesRepositoryFactory(
    private val writeOffTypesPermissions: WriteOffPermissions,
    private val writeOffApi: WriteOffApi,
) {
    fun create(): WriteOffTypesRepository {
        // The permission is read once per create(). The returned repository keeps that choice even
        // if the permission changes later.
        return if (writeOffTypesPermissions.isWriteOffTypesDisabled()) {
            TS5WriteOffTypesRepository()
        } else {
            TSXWriteOffTypesRepository(writeOffApi)
        }
    }
}
