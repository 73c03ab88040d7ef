/*
 * Declares the planogram task permission kind, one constant.
 */
package ru.x5.mrm.userPermission.permissions.task.planogram

enum class PlanogramTaskPermissionType {

    PLANOGRAM_TASK_LITE
}
