/*
 * Declares Room access to defect rows of a disagreement act: single and batch upserts, a delete by
 * id, and two flows. One flow filters by act alone, and the other narrows it further to one pallet
 * number and PLU. Any write to act_disagreement_defect makes both flows emit again.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity

@Dao
@Deprecated("")
interface ActDisagreementDefectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefects(entities: List<ActDisagreementDefectEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ActDisagreementDefectEntity)
    @Query ("DELETE FROM act_disagreement_defect WHERE id = :defectId")
    suspend fun nukeById(defectId: Long)

    /**
     * A row is included only when act id, pallet number and PLU all match; with no match the flow
     * emits an empty list.
     */
    @Query ("select * from act_disagreement_defect where act_id = :actId and product_pallet_number = :palletNumber and product_plu = :plu")
    fun subscribeOnDefectListByProduct(actId: Long, palletNumber: String, plu: String): Flow<List<ActDisagreementDefectEntity>>
    @Query ("select * from act_disagreement_defect where act_id = :actId")
    fun subscribeOnDefectListByActId(actId: Long): Flow<List<ActDisagreementDefectEntity>>
}
