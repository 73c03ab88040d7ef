/*
 * Declares the write-off marking permission kind, one constant.
 */
package ru.x5.mrm.userPermission.permissions.writeOffGk

enum class WriteOffGkPermissionType {

    WRITE_OFF_GK_FK_MARKING
}
