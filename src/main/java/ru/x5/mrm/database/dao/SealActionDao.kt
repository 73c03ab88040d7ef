/*
 * Stores seal actions, seals and the junction rows linking them, and reads actions back by type,
 * by seal number or by accompanying sheet number. Every insert replaces a row whose key already
 * exists. updateSealActions is the bulk path: it clears the actions of the given types along with
 * their links, then writes the new actions, their seals and one link per action–seal pair.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.SealActionEntity
import ru.x5.mrm.database.entities.SealActionSealJunctionEntity
import ru.x5.mrm.database.entities.SealEntity
import ru.x5.mrm.database.entities.wrapper.SealActionWithSeals

@Dao
interface SealActionDao {

    @Query("SELECT * FROM seal_action WHERE type IN (:actionTypes)")
    fun subscribeOnSealActions(actionTypes: List<String>): Flow<List<SealActionEntity>>

    /**
     * DISTINCT keeps an action that is linked to several of the requested seals, such as two
     * matching numbers, from appearing once per matching seal.
     */
    @Query(
        "SELECT DISTINCT seal_action.* FROM seal_action " +
            "INNER JOIN seal_action_seal_junction ON seal_action_seal_junction.seal_action_id = seal_action.id " +
            "INNER JOIN seal ON seal.id = seal_action_seal_junction.seal_id " +
            "WHERE seal.number IN (:sealNumbers)"
    )
    suspend fun findSealActionsBySealNumbers(sealNumbers: List<String>): List<SealActionEntity>

    @Query("SELECT * FROM seal_action WHERE accompanying_sheet_number = :accompanyingSheetNumber")
    suspend fun findSealActions(accompanyingSheetNumber: String): List<SealActionEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSealAction(sealAction: SealActionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSealActions(sealActions: List<SealActionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeals(seals: List<SealEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSealActionSealJunctions(junctions: List<SealActionSealJunctionEntity>)

    @Query("DELETE FROM seal_action_seal_junction WHERE seal_action_id IN (SELECT id FROM seal_action WHERE type IN (:actionTypes))")
    suspend fun nukeSealActionSealJunctions(actionTypes: List<String>)

    @Query("DELETE FROM seal_action WHERE type IN (:actionTypes)")
    suspend fun nukeSealActions(actionTypes: List<String>)

    /**
     * Replaces the stored actions of the given types with the new ones in one transaction, so
     * subscribers see either the old set or the new one.
     */
    @Transaction
    suspend fun updateSealActions(actionTypes: List<String>, sealActionsWithSeals: List<SealActionWithSeals>) {
        // Junctions must go first, because their subquery finds action ids in seal_action; once
        // those actions are deleted it would match nothing and their links would remain.
        nukeSealActionSealJunctions(actionTypes)
        nukeSealActions(actionTypes)
        insertSealActions(sealActionsWithSeals.map { it.entity })
        // Seal rows are never deleted here; a seal shared by two actions appears twice in this
        // list, and the later copy replaces the earlier one by id.
        insertSeals(sealActionsWithSeals.flatMap { it.seals })
        // Builds one row per action–seal pair, so an action with three seals yields three junction
        // rows.
        insertSealActionSealJunctions(
            sealActionsWithSeals.flatMap { action ->
                action.seals.map { seal -> SealActionSealJunctionEntity(action.entity.id, seal.id) }
            }
        )
    }
}
