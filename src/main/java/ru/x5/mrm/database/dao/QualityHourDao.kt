/*
 * Room data access interface for quality-hour departments, their items and each item's stack rows.
 * Reads return QualityHourItemWithItemStack wrappers, which join an item to its stacks, either
 * once or as a Flow that re-emits on table changes. The composite writes are default methods
 * marked @Transaction, so their steps commit or roll back together. In each of them the item rows
 * are written before the stack rows.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.QualityHourDepartmentEntity
import ru.x5.mrm.database.entities.QualityHourItemEntity
import ru.x5.mrm.database.entities.QualityHourItemStackEntity
import ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack

@Dao
interface QualityHourDao {
    @Transaction
    @Query("SELECT * FROM departments")
    fun getDepartments(): Flow<List<QualityHourDepartmentEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDepartments(entities: List<QualityHourDepartmentEntity>)

    @Transaction
    @Query("SELECT * FROM quality_hour_items WHERE departmentId = :departmentId")
    suspend fun getItemsWithStacksByDepartmentId(departmentId: Int): List<QualityHourItemWithItemStack?>

    /**
     * The return type is non-null, unlike findItemWithStacksById, which returns null when no row
     * has this id.
     */
    @Transaction
    @Query("SELECT * FROM quality_hour_items WHERE id = :id")
    suspend fun getItemWithStacksById(id: String): QualityHourItemWithItemStack

    @Transaction
    @Query("SELECT * FROM quality_hour_items WHERE id = :id")
    fun getItemWithStacksByIdFlow(id: String): Flow<QualityHourItemWithItemStack?>

    @Transaction
    @Query("SELECT * FROM quality_hour_items WHERE id = :id")
    suspend fun findItemWithStacksById(id: String): QualityHourItemWithItemStack?

    @Insert
    suspend fun insertItem(entity: QualityHourItemEntity)

    /**
     * REPLACE overwrites rows whose key already exists. insertItem, by contrast, uses the default
     * abort strategy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<QualityHourItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItemStacks(entities: List<QualityHourItemStackEntity>)

    /**
     * A duplicate item id makes insertItem fail, which rolls back the whole transaction, so no
     * stacks are written.
     */
    @Transaction
    suspend fun insertItemWithStacks(
        itemEntity: QualityHourItemEntity,
        stackEntities: List<QualityHourItemStackEntity>
    ) {
        insertItem(itemEntity)
        insertItemStacks(stackEntities)
    }

    @Transaction
    suspend fun insertItemsWithStacks(
        itemEntities: List<QualityHourItemEntity>,
        stackEntities: List<QualityHourItemStackEntity>
    ) {
        insertItems(itemEntities)
        insertItemStacks(stackEntities)
    }

    /**
     * Rows are matched by primary key, so an entity with no stored row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(entity: QualityHourItemEntity)

    @Query("DELETE FROM quality_hour_items WHERE id = :itemId")
    suspend fun deleteItemById(itemId: String)

    /**
     * Only rows in this department with the isLocalAdded flag set are removed.
     */
    @Query("DELETE FROM quality_hour_items WHERE id IN (SELECT id FROM quality_hour_items WHERE departmentId = :departmentId AND isLocalAdded)")
    suspend fun deleteLocallyAddedItemsByDepartmentId(departmentId: Int)

    @Query("DELETE FROM quality_hour_item_stack WHERE itemId = :id")
    suspend fun nukeItemStacksByItemId(id: String)

    @Query("SELECT * FROM quality_hour_item_stack WHERE itemId = :itemId ORDER BY stackType")
    suspend fun getItemStacksByItemId(itemId: String): List<QualityHourItemStackEntity>

    /**
     * The item's stacks are replaced as a set: all old stacks for the id are deleted before the
     * new list is inserted. Passing an empty list leaves the item with no stacks.
     */
    @Transaction
    suspend fun updateItemWithStacks(
        itemEntity: QualityHourItemEntity,
        stackEntities: List<QualityHourItemStackEntity>
    ) {
        updateItem(itemEntity)
        nukeItemStacksByItemId(itemEntity.id)
        insertItemStacks(stackEntities)
    }

    @Query("DELETE FROM quality_hour_items")
    suspend fun nukeItemsTable()

    /**
     * Clears items for every department before reinserting them. This method deletes from
     * quality_hour_items only, and stack rows are written with REPLACE.
     */
    @Transaction
    suspend fun refreshItemsWithStacks(
        itemEntities: List<QualityHourItemEntity>,
        stackEntities: List<QualityHourItemStackEntity>
    ) {
        nukeItemsTable()
        insertItems(itemEntities)
        insertItemStacks(stackEntities)
    }
}
