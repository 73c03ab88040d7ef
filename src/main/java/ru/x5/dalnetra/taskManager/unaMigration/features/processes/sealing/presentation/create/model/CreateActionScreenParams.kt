/*
 * Serializable arguments for the create-seal-action screen: the action type, an optional
 * accompanying sheet number and the seal numbers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

@Serializable
class CreateActionScreenParams(
    val actionType: SealActionType,
    val accompanyingSheetNumber: String?,
    val sealNumbers: List<String>,
)
