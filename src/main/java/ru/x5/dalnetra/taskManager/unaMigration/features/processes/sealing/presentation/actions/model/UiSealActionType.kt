/*
 * The three seal action kinds that a UiSealAction can carry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model

enum class UiSealActionType {
    INSTALL,
    REMOVE,
    ISSUE,
}
