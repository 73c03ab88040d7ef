/*
 * Contract for observing user permissions as a Flow and updating them from permission strings.
 */
package ru.x5.mrm.userPermission.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.userPermission.data.model.DataUserPermission

interface UserPermissionRepository {
    fun getList(): Flow<List<DataUserPermission>>
    suspend fun update(permissionList: List<String>)
}
