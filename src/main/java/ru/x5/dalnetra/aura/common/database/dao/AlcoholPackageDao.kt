/*
 * Room access for alcohol package rows: upsert of one entity, deletion of the packages linked to a
 * box, and an observable read of a delivery position together with its packages.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithAlcoholPackageWrapper

@Deprecated("")
@Dao
interface AlcoholPackageDao {
    /**
     * Добавляет или заменяет переданный объект
     */
    @Upsert
    suspend fun insert(entity: AlcoholPackageEntity)

    /**
     * Deletes packages whose cis equals the alcohol_code of box boxId; with no such box or a NULL
     * code nothing is deleted.
     */
    @Query(
        """
        DELETE FROM alcohol_package 
        WHERE cis IN (SELECT alcohol_code FROM box WHERE id=:boxId)
        """
    )
    suspend fun nukeAlcoholPackageByBoxId(boxId: Long)

    @Transaction
    @Query(
        """
        SELECT * FROM delivery_position 
        WHERE item_id = :itemId
        """
    )
    /**
     * The Flow emits null when no position has the given itemId.
     */
    fun subscribeOnPositionWithAlcoholPackage(itemId: String): Flow<PositionWithAlcoholPackageWrapper?>
}
