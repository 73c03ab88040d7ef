/*
 * Room access to departments and to the department–category link table, plus raw-query
 * subscriptions whose SQL comes from callers. Each raw-query method has a String overload that
 * wraps the SQL and positional arguments into a RoomRawQuery and delegates to the annotated
 * method. Inserts here use the default abort strategy. Replacing link rows therefore goes through
 * insertOrUpdateDepartmentWithCategoriesEntitiesSuspend, which empties the link table and
 * re-inserts in one transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomRawQuery
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategories
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategoriesEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithEmployeesEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity

@Deprecated("")
@Dao
interface DepartmentDao {

    /**
     * No conflict strategy is given, so the default ABORT applies: inserting a department whose id
     * already exists throws, and nothing from the list is written.
     */
    @Insert
    suspend fun insertDepartments(list: List<DepartmentEntity>)

    /**
     * Same ABORT behaviour; callers that replace existing links use
     * insertOrUpdateDepartmentWithCategoriesEntitiesSuspend instead.
     */
    @Insert
    suspend fun insertDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>)

    @Query("SELECT * FROM ${DepartmentEntity.TABLE_NAME} WHERE ${DepartmentEntity.COLUMN_ID} = :id LIMIT 1")
    suspend fun getDepartmentByIdSuspend(id: Int): DepartmentEntity?
    
    @Query("SELECT * FROM ${DepartmentEntity.TABLE_NAME}")
    suspend fun getDepartments(): List<DepartmentEntity>

    @Query("SELECT * FROM ${DepartmentEntity.TABLE_NAME}")
    fun getDepartmentsFlow(): Flow<List<DepartmentEntity>>

    /**
     * Room cannot tell which tables raw SQL reads, so the Flow re-runs only when a table listed in
     * observedEntities changes. The SQL must return columns that map onto DepartmentEntity.
     */
    @RawQuery(observedEntities = [DepartmentEntity::class])
    fun subscribeOnDepartments(query: RoomRawQuery): Flow<List<DepartmentEntity>>

    // SQLite bind parameters are 1-based
    fun subscribeOnDepartments(query: String, bindArgs: Array<Any?>?): Flow<List<DepartmentEntity>> =
        subscribeOnDepartments(
            RoomRawQuery(query) {
                // Each element is converted with toString and bound as text in array order; a null
                // array leaves the statement with no bound arguments.
                it.apply {
                    bindArgs?.forEachIndexed { index, any ->
                        bindText(index + 1, any.toString())
                    }
                }
            }
        )

    /**
     * Room expands the ids into placeholders; an empty list returns an empty list.
     */
    @Query("SELECT * FROM ${DepartmentEntity.TABLE_NAME} WHERE ${DepartmentEntity.COLUMN_ID} IN (:ids)")
    suspend fun getDepartmentsByIdsSuspend(ids: List<Int>): List<DepartmentEntity>

    @Query("SELECT * FROM ${DepartmentEntity.TABLE_NAME} WHERE ${DepartmentEntity.COLUMN_ID} = :id LIMIT 1")
    suspend fun getDepartmentByIdWithCategories(id: Int): DepartmentWithCategories

    /**
     * Считывает отделы с переданными идентификаторами вместе с категориями и приоритетом их отображения.
     */
    @Transaction
    @Query("SELECT * FROM ${DepartmentWithCategoriesEntity.TABLE_NAME} WHERE ${DepartmentWithCategoriesEntity.DEPT_ID} IN (:ids)")
    suspend fun getDepartmentsWithCategories(ids: List<Int>): List<DepartmentWithCategories>?

    /**
     * Считывает все отделы вместе с категориями и приоритетом их отображения по переданному запросу
     */
    @RawQuery(observedEntities = [DepartmentWithCategoriesEntity::class])
    fun subscribeOnDepartmentsWithCategoriesFlow(query: RoomRawQuery): Flow<List<DepartmentWithCategories>>

    /**
     * Wraps the SQL the same way as subscribeOnDepartments, with every argument bound as text. The
     * resulting Flow re-runs only after changes to the link table.
     */
    fun subscribeOnDepartmentsWithCategoriesFlow(query: String, bindArgs: Array<Any?>?): Flow<List<DepartmentWithCategories>> =
        subscribeOnDepartmentsWithCategoriesFlow(
            RoomRawQuery(query) {
                it.apply {
                    bindArgs?.forEachIndexed { index, any ->
                        bindText(index + 1, any.toString())
                    }
                }
            }
        )

    @Query("SELECT * FROM ${DepartmentEntity.TABLE_NAME}")
    suspend fun getDepartmentsSuspend(): List<DepartmentEntity>

    /**
     * Clears every department–category link row; the department table itself is untouched.
     */
    @Query("DELETE FROM ${DepartmentWithCategoriesEntity.TABLE_NAME}")
    abstract suspend fun nukeDepartmentWithCategoriesTableSuspend()

    @Query("DELETE FROM ${DepartmentEntity.TABLE_NAME}")
    suspend fun nukeDepartmentTable()

    /**
     * Removes only the links of one department, leaving its department row and the categories in
     * place.
     */
    @Query("DELETE FROM ${DepartmentWithCategoriesEntity.TABLE_NAME} WHERE ${DepartmentWithCategoriesEntity.DEPT_ID} = :departmentId")
    suspend fun deleteCategoriesById(departmentId: Int)

    /**
     * The delete and insert commit together, so observers of the link table see the old set or the
     * new set, never the cleared state in between. If the insert throws on a duplicate key in the
     * list, the delete is rolled back.
     */
    @Transaction
    suspend fun insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>) {
        nukeDepartmentWithCategoriesTableSuspend()

        insertDepartmentWithCategoriesEntitiesSuspend(list)
    }

    /**
     * Re-runs after changes to either the department table or the link table; the query must
     * produce rows that map onto DepartmentWithEmployeesEntity.
     */
    @RawQuery(observedEntities = [DepartmentEntity::class, DepartmentWithCategoriesEntity::class])
    fun getDepartmentsWithEmployeesByQueryFlow(query: RoomRawQuery): Flow<List<DepartmentWithEmployeesEntity>>

    fun getDepartmentsWithEmployeesByQueryFlow(query: String, bindArgs: Array<Any?>?): Flow<List<DepartmentWithEmployeesEntity>> =
        getDepartmentsWithEmployeesByQueryFlow(
            RoomRawQuery(query) {
                it.apply {
                    bindArgs?.forEachIndexed { index, any ->
                        bindText(index + 1, any.toString())
                    }
                }
            }
        )

    /**
     * Deletes one department's rows from the employee–department link table; the employee rows
     * themselves stay.
     */
    @Query("DELETE FROM ${EmployeeToDepartmentEntity.TABLE_NAME} WHERE ${EmployeeToDepartmentEntity.DEPT_ID} = :departmentId")
    suspend fun deleteCrossByDepartmentId(departmentId: Int)
}
