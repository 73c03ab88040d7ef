/*
 * Declares Room access to defect rows of a disagreement act: single and batch inserts that replace
 * rows on a key clash, live queries by act or by act plus pallet number and PLU, and deletion of a
 * single defect by id.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity

@Dao
interface ActDisagreementDefectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefects(entities: List<ActDisagreementDefectEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ActDisagreementDefectEntity)

    @Query("SELECT * FROM act_disagreement_defect WHERE act_details_id = :actId")
    fun subscribeOnDefectListByActId(actId: Long): Flow<List<ActDisagreementDefectEntity>>

    /**
     * A row is returned only when all three values match, and several defects can come back for
     * the same product on one pallet.
     */
    @Query("SELECT * FROM act_disagreement_defect WHERE act_details_id = :actId and pallet_number = :palletNumber and plu = :plu")
    fun subscribeOnDefectListByProduct(
        actId: Long,
        palletNumber: String,
        plu: String
    ): Flow<List<ActDisagreementDefectEntity>>

    @Query("DELETE FROM act_disagreement_defect WHERE id = :defectId")
    suspend fun nukeById(defectId: Long)
}
