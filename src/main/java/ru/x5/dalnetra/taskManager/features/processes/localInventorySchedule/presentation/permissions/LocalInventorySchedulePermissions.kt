/*
 * Groups the colon-separated permission identifier strings for the local inventory schedule
 * features as compile-time constants.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.permissions

object LocalInventorySchedulePermissions {
    const val PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_ACTIVATE = "AURA:TASK:INVENTORY:SCHEDULE:ACTIVATE"
    const val PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_CATEGORY = "AURA:TASK:INVENTORY:SCHEDULE:CATEGORY"
    const val PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_REASON = "AURA:TASK:INVENTORY:SCHEDULE:REASON"

    /**
     * The string itself does not carry the OLD suffix that appears in the constant's name.
     */
    const val PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_CREATE_OLD = "AURA:TASK:INVENTORY:SCHEDULE:CREATE"
}
