/*
 * Lists two permission constants; valueOf accepts only these exact names and otherwise throws.
 */
package ru.x5.una.providers.userPermission.types.returnAndRelocation

enum class ReturnAndRelocationPermissionType {
    SHIPMENT_REQUESTS,
    SHIPMENT_SHIPMENTS,
}
