package ru.x5.una.providers.userPermission.provider

/**
 * Внимание!!! Все акты, экраны, и любые функциональности, которые связаны с пользователем, и
 * должны блокируются через использовании этого провайдера, должны блокировать действие до
 * момента, пока пользовательские права всяко получены.
 *
 * Т.е. на экране, UI элементе, или другом визуальном элементе требуется спинер, пока не получены.
 */
interface UserPermissionProvider {
    fun setup(permissionNames: List<String>)
    fun clear()
    /**
     * Enum permissions are matched by constant name, e.g. PALLET_ACCEPTANCE_DC checks the string
     * "PALLET_ACCEPTANCE_DC".
     */
    fun isGranted(permissionType: Enum<*>): Boolean
    fun isGranted(permission: String): Boolean
    fun anyGranted(permissionTypeList: List<Enum<*>>): Boolean
    fun allGranted(permissionTypeList: List<Enum<*>>): Boolean
}
