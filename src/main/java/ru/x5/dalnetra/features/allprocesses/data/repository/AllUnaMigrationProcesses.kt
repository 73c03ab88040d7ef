/*
 * Builds one process for every type, in enum declaration order, with no primary order passed.
 */
package ru.x5.dalnetra.features.allprocesses.data.repository

import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess

internal fun allUnaMigrationProcesses(): List<UnaMigrationProcess> {
    // The id is the entry's position, for example QUALITY_HOUR gets 0 and MARKING_CHECK gets 38.
    // Reordering the enum therefore changes the ids.
    return UnaMigrationProcessType.entries.mapIndexed { index, type ->
        UnaMigrationProcess(id = index, type = type)
    }
}
