/*
 * Stores seal actions, their seals and the links between them, and reads actions back newest first
 * by type, by seal number or by accompanying sheet number. Room generates the query bodies, and
 * updateSealActions chains the delete and insert calls.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.SealActionEntity
import ru.x5.dalnetra.aura.common.database.entities.SealActionSealJunctionEntity
import ru.x5.dalnetra.aura.common.database.entities.SealActionWithSeals
import ru.x5.dalnetra.aura.common.database.entities.SealEntity

@Deprecated("Remove when native Aura SealActionDao available")
@Dao
interface SealActionDao {

    /**
     * The flow runs the query again whenever the seal_action table changes, but not when only
     * seals or junctions change.
     */
    @Query("SELECT * FROM seal_action WHERE type IN (:actionTypes) ORDER BY date DESC")
    fun subscribeOnSealActions(actionTypes: List<String>): Flow<List<SealActionEntity>>

    /**
     * Seal numbers map to seal ids, then through the junction to action ids, so an action linked
     * to several matching seals comes back once.
     */
    @Query(
        "SELECT * FROM seal_action WHERE id IN (SELECT seal_action_id FROM seal_action_seal_junction " +
            "WHERE seal_id IN (SELECT id FROM seal WHERE number IN (:sealNumbers))) ORDER BY date DESC"
    )
    suspend fun findSealActionsBySealNumbers(sealNumbers: List<String>): List<SealActionEntity>

    /**
     * IS rather than = lets a null argument match actions that have no sheet number.
     */
    @Query("SELECT * FROM seal_action WHERE accompanying_sheet_number IS :accompanyingSheetNumber ORDER BY date DESC")
    suspend fun findSealActions(accompanyingSheetNumber: String?): List<SealActionEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSealAction(action: SealActionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeals(seals: List<SealEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertJunctions(junctions: List<SealActionSealJunctionEntity>)

    @Query("DELETE FROM seal_action WHERE type IN (:actionTypes)")
    suspend fun nukeByTypes(actionTypes: List<String>)

    /**
     * Replaces the stored actions of the given types with the given ones and their seals, in one
     * transaction.
     */
    @Transaction
    suspend fun updateSealActions(actionTypes: List<String>, actions: List<SealActionWithSeals>) {
        // Only seal_action rows of these types are deleted here, while the seal and junction
        // inserts below overwrite rows with equal keys.
        nukeByTypes(actionTypes)
        actions.forEach { action ->
            insertSealAction(action.entity)
            insertSeals(action.seals)
            // An action with two seals yields two junction rows, each pairing the action id with
            // one seal id.
            insertJunctions(action.seals.map { SealActionSealJunctionEntity(action.entity.id, it.id) })
        }
    }
}
