/*
 * Holds the current permission list. update wipes permission_table and inserts the new list in one
 * transaction, and getUserPermissionList streams the table.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.UserPermissionEntity

@Dao
interface UserPermissionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<UserPermissionEntity>)

    @Query("DELETE FROM permission_table")
    suspend fun nukeTable()

    @Transaction
    suspend fun update(list: List<UserPermissionEntity>) {
        // An empty list leaves the table empty once the transaction commits.
        nukeTable()
        insertAll(list)
    }

    @Query("SELECT * FROM permission_table")
    fun getUserPermissionList(): Flow<List<UserPermissionEntity>?>
}
