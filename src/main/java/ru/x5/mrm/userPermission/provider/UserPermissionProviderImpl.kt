/*
 * Keeps an in-memory snapshot of the user's permissions, refreshed in the background from the
 * repository's stream, and answers each query by matching an enum constant's name, or a raw
 * string, against each permission's value. Queries read whichever list the collector last
 * assigned, so calls made before the first emission see an empty list and grant nothing.
 */
package ru.x5.mrm.userPermission.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import ru.x5.mrm.userPermission.data.UserPermissionRepository
import ru.x5.mrm.userPermission.model.UserPermission

class UserPermissionProviderImpl(
    private val userPermissionRepository: UserPermissionRepository
) : UserPermissionProvider, CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child from cancelling the whole scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Volatile so reader threads see each list the IO collector assigns; the list is replaced
     * whole, never mutated.
     */
    @Volatile
    private var userPermissionList = listOf<UserPermission>()

    init {
        launch {
            userPermissionRepository.getList().collect { permissionList ->
                userPermissionList = permissionList.map { UserPermission(it.name) }
            }
        }
    }

    override fun getUserPermissionList(): List<UserPermission> {
        return userPermissionList
    }

    override fun getUserPermissionList(permissionTypeList: List<Enum<*>>): List<UserPermission> {
        return getUserPermissionList().filter { userPermission ->
            permissionTypeList.any { userPermission.value == it.name }
        }
    }

    override fun getUserPermission(permissionType: Enum<*>): UserPermission? {
        return getUserPermissionList().find { it.value == permissionType.name }
    }

    override fun isUserPermissionGranted(permissionType: Enum<*>): Boolean {
        return getUserPermissionList().any { permissionType.name == it.value }
    }

    override fun isUserPermissionGranted(permission: String): Boolean {
        return getUserPermissionList().any { permission == it.value }
    }

    /**
     * True when any listed type is held; an empty list gives false.
     */
    override fun isUserPermissionGranted(permissionTypeList: List<Enum<*>>): Boolean {
        return getUserPermissionList(permissionTypeList).isNotEmpty()
    }
}
