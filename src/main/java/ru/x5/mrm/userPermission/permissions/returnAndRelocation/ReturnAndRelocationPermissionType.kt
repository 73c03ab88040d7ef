/*
 * Declares the return and relocation shipment permission kinds.
 */
package ru.x5.mrm.userPermission.permissions.returnAndRelocation

enum class ReturnAndRelocationPermissionType {

    SHIPMENT_REQUESTS,
    SHIPMENT_SHIPMENTS
}
