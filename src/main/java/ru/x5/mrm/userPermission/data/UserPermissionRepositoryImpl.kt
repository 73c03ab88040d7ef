/*
 * Persists permission names through the DAO and exposes the stored permissions as a flow of data
 * models, mapping every emission.
 */
package ru.x5.mrm.userPermission.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.database.dao.UserPermissionDao
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.userPermission.data.model.DataUserPermission

internal class UserPermissionRepositoryImpl(
    private val dao: UserPermissionDao
): UserPermissionRepository {
    override suspend fun update(permissionList: List<String>) {
        // Each name is uppercased before storing, so "view" is saved as "VIEW".
        dao.update(permissionList.map { UserPermissionEntity(name = it.uppercase()) })
    }

    /**
     * A null list from the DAO is emitted as an empty list.
     */
    override fun getList(): Flow<List<DataUserPermission>> = dao.getUserPermissionList().map { entities ->
        mapToDataUserPermissionList(entities.orEmpty())
    }

    fun mapToDataUserPermissionList(entities: List<UserPermissionEntity>): List<DataUserPermission> =
        entities.map { entity -> DataUserPermission(entity.name) }
}
