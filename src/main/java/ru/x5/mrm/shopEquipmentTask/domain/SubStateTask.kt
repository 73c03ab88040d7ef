/*
 * Task sub-types that decide which item state a scan produces.
 */
package ru.x5.mrm.shopEquipmentTask.domain

enum class SubStateTask {
    NEW_DTO,
    CHECK_DTO,
    DELETE_DTO
}
