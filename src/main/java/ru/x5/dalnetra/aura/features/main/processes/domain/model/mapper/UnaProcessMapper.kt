/*
 * Converts a Process into its own type paired with an UnaMigrationProcess, or null when
 * UnaProcessTypeMapper finds no migration type for it.
 */
package ru.x5.dalnetra.aura.features.main.processes.domain.model.mapper

import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process
import ru.x5.dalnetra.aura.features.main.processes.domain.model.ProcessType
import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess

object UnaProcessMapper {
    operator fun invoke(process: Process): Pair<ProcessType, UnaMigrationProcess>? {
        // UNKNOWN is the only type mapped to null, so only those processes are dropped here.
        val unaProcessType = UnaProcessTypeMapper(process.type) ?: return null
        // The first argument is the enum ordinal, the constant's declaration position, so
        // reordering UnaMigrationProcessType changes the value passed.
        return process.type to UnaMigrationProcess(
            unaProcessType.ordinal,
            unaProcessType,
            process.primaryOrder,
        )
    }
}
