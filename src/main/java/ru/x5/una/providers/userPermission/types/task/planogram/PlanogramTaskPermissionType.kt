/*
 * Defines the permission types for planogram tasks, currently PLANOGRAM_TASK_LITE.
 */
package ru.x5.una.providers.userPermission.types.task.planogram

enum class PlanogramTaskPermissionType {
    PLANOGRAM_TASK_LITE
}
