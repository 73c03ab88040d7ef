/*
 * Defines the Room data-access interface for the category table. It provides a replacing bulk
 * insert, one-shot and observed reads of all categories or of chosen ids, and a full clear.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.CategoryEntity

@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertAll(list: List<CategoryEntity>)

    @Query("SELECT * FROM category")
    suspend fun getCategories(): List<CategoryEntity>

    @Query("SELECT * FROM category")
    fun subscribeOnCategoriesFlow(): Flow<List<CategoryEntity>>

    /**
     * Room expands IN (:categoryIds) to one parameter per id, and an empty list matches no rows.
     */
    @Query("SELECT * FROM category WHERE id IN (:categoryIds)")
    suspend fun getCategoriesByIds(categoryIds: List<Int>): List<CategoryEntity>?

    @Query("SELECT * FROM category WHERE id IN (:categoryIds)")
    fun subscribeOnCategoriesByIds(categoryIds: List<Int>): Flow<List<CategoryEntity>>

    @Query("DELETE FROM category")
    suspend fun nukeCategoryTable()
}
