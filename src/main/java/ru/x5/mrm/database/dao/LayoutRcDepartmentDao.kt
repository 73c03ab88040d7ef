/*
 * Declares Room access to RC departments: a flow of all rows, and a bulk insert with Room's
 * default conflict handling.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.LayoutRcDepartmentEntity

@Dao
interface LayoutRcDepartmentDao {

    @Query("select * from layout_rc_department")
    fun getAllFlow(): Flow<List<LayoutRcDepartmentEntity>>

    @Insert
    suspend fun insert(entities: List<LayoutRcDepartmentEntity>)
}
