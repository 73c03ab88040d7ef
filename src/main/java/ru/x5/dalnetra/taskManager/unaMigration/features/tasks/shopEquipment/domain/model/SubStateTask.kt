/*
 * Lists three substates, named for a new, a checked and a deleted DTO.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
enum class SubStateTask {
    NEW_DTO,
    CHECK_DTO,
    DELETE_DTO
}
