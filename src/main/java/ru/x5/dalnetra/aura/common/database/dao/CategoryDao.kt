/*
 * Room access to the category table: one-shot suspend reads, a bulk upsert, a full wipe, and Flow
 * subscriptions that re-query whenever the table changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity

@Deprecated("")
@Dao
interface CategoryDao {

    /**
     * Room expands the list into one placeholder per id; an empty list matches no rows and returns
     * an empty list.
     */
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE ${CategoryEntity.COLUMN_ID} IN (:categoryIds)")
    suspend fun getCategoriesByIds(categoryIds: List<Int>): List<CategoryEntity>

    /**
     * REPLACE lets a refreshed category list overwrite rows with the same id without clearing the
     * table first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<CategoryEntity>)

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME}")
    suspend fun getCategories(): List<CategoryEntity>

    @Query("DELETE FROM ${CategoryEntity.TABLE_NAME}")
    suspend fun nukeCategoryTable()

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME}")
    fun subscribeOnCategoriesFlow(): Flow<List<CategoryEntity>>

    /**
     * Invalidation is per table, so this emits a new list after any change to the category table,
     * even when none of the requested ids was touched.
     */
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE ${CategoryEntity.COLUMN_ID} IN (:categoryIds)")
    fun subscribeOnCategoriesByIds(categoryIds: List<Int>): Flow<List<CategoryEntity>>
}
