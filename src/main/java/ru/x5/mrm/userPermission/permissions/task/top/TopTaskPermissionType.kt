/*
 * Declares the shelf check task permission kinds, four constants.
 */
package ru.x5.mrm.userPermission.permissions.task.top

enum class TopTaskPermissionType {

    CHECK_SHELF_TASK_NEW,
    CHECK_SHELF_TASK_AUTO_ADAPTATION,
    CHECK_SHELF_TASK_MANUAL_ENTER,
    CHECK_SHELF_SCAN_MD_ALLOW
}
