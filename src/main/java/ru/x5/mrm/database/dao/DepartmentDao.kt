/*
 * Room DAO for the department table and its department_categories_cross link table, offering
 * blocking, suspend and Flow reads plus bulk replace and delete operations. The raw-query methods
 * take SQL built by the caller, and Room re-emits their Flows whenever a table of the listed
 * observed entity changes. The category links are kept as a full snapshot:
 * insertOrUpdateDepartmentWithCategoriesEntitiesSuspend clears the link table and writes the new
 * list inside one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity
import ru.x5.mrm.database.entities.DepartmentWithEmployeesEntity
import ru.x5.mrm.database.entities.wrapper.DepartmentWithCategories

@Dao
interface DepartmentDao {

    /**
     * Blocking call, so it must run off the main thread; a department whose key already exists is
     * replaced rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDepartments(list: List<DepartmentEntity>)

    @Transaction
    @Query("Delete from department")
    fun nukeDepartmentTable()

    @Transaction
    @Query("Delete from department_categories_cross")
    suspend fun nukeDepartmentWithCategoriesTableSuspend()


    /**
     * Re-emits only on writes to the department table, whatever other tables the supplied SQL
     * touches.
     */
    @RawQuery(observedEntities = [DepartmentEntity::class])
    fun subscribeOnDepartments(query: SupportSQLiteQuery): Flow<List<DepartmentEntity>>

    /**
     * Room expands the list into one placeholder per id, so an empty list matches no rows.
     */
    @Query("SELECT * FROM department where department_id IN(:ids)")
    suspend fun getDepartmentsByIdsSuspend(ids: List<Int>): List<DepartmentEntity>

    @Query("SELECT * FROM department ORDER BY sapSystemId")
    suspend fun getDepartmentsSuspend(): List<DepartmentEntity>

    /**
     * Same ordering as getDepartmentsSuspend, but re-queried and re-emitted after each change to
     * the department table.
     */
    @Query("SELECT * FROM department ORDER BY sapSystemId")
    fun getDepartmentsFlow(): Flow<List<DepartmentEntity>>

    /**
     * The transaction makes the department rows and the employees loaded for them come from one
     * consistent read.
     */
    @Transaction
    @RawQuery(observedEntities = [DepartmentEntity::class])
    fun getDepartmentsWithEmployeesByQueryFlow(query: SupportSQLiteQuery): Flow<List<DepartmentWithEmployeesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>)

    /**
     * The delete runs first so that links absent from the new list disappear, and the transaction
     * rolls the delete back if the insert fails. For example, links {(1,5),(1,6)} replaced by a
     * list of [(1,7)] leave only (1,7).
     */
    @Transaction
    suspend fun insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>) {
        nukeDepartmentWithCategoriesTableSuspend()
        insertDepartmentWithCategoriesEntitiesSuspend(list)
    }

    /**
     * Emits on changes to the link table only, not on changes to department rows.
     */
    @RawQuery(observedEntities = [DepartmentWithCategoriesEntity::class])
    fun subscribeOnDepartmentsWithCategoriesFlow(query: SupportSQLiteQuery): Flow<List<DepartmentWithCategories>>

    @Transaction
    @Query("Select * from department where department_id IN(:ids)")
    suspend fun getDepartmentsWithCategories(ids: List<Int>): List<DepartmentWithCategories>

    /**
     * Returns null when no department has this id.
     */
    @Transaction
    @Query("Select * from department where department_id=:id")
    suspend fun getDepartmentByIdWithCategories(id: Int): DepartmentWithCategories?

    @Transaction
    @Query("Select * from department where department_id=:id")
    suspend fun getDepartmentByIdSuspend(id: Int): DepartmentEntity?

    @Transaction
    @Query("Select * from department")
    suspend fun getDepartments(): List<DepartmentEntity>


    /**
     * Blocking twin of deleteCrossByDepartmentId; it clears the category links of one department
     * and leaves the department row itself in place.
     */
    @Transaction
    @Query("Delete from department_categories_cross where department_id=:departmentId")
    fun deleteCategoriesById(departmentId: Int)

    @Transaction
    @Query("Delete from department_categories_cross where department_id=:departmentId")
    suspend fun deleteCrossByDepartmentId(departmentId: Int)
}
