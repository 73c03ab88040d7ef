/*
 * Turns the type of a seal action into its localized title. It picks one Compose resource string
 * per SealActionType and loads it with getString, which is why the function suspends.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_install
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_issue
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_remove

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

/**
 * Преобразование типа [SealActionDetails] в его наименование.
 */
internal suspend fun sealActionTypeTitle(
    sealAction: SealActionDetails
): String = when (sealAction.type) {
    // The when is an expression with no else branch, so every SealActionType value needs a branch
    // here or the code does not compile.
    SealActionType.INSTALL -> getString(
        Res.string.features_processes_sealing__seal_control_type_install
    )

    SealActionType.REMOVE -> getString(
        Res.string.features_processes_sealing__seal_control_type_remove
    )

    SealActionType.ISSUE -> getString(
        Res.string.features_processes_sealing__seal_control_type_issue
    )
}
