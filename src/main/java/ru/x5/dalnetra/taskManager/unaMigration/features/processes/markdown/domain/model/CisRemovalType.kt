/*
 * Deprecated enum with two removal choices, REMOVE_SELECTED_DM and REMOVE_ANY_DM.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

@Deprecated("")
enum class CisRemovalType {
    REMOVE_SELECTED_DM, REMOVE_ANY_DM
}
