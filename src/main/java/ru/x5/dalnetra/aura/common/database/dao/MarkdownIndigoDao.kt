/*
 * Room data access for markdown applications, their schedule, and the catalogues of approval
 * steps, application states and product states. Reads come as Flows that re-emit when a table they
 * read changes, or as one-shot suspend lists. Every addOrUpdate or nukeAndInsert method first
 * deletes rows and then inserts the new ones inside a single transaction. Observers therefore see
 * either the old set or the new set, never the empty state in between. A refresh for one
 * application clears only that application's rows, while the catalogue, schedule and
 * application-list refreshes wipe their tables completely.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateHistoryEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationStateHistoryWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper

/**
 * Room generates the implementation. The empty deprecation message gives callers a warning without
 * naming a replacement.
 */
@Dao
@Deprecated("")
interface MarkdownIndigoDao {

    @Transaction
    @Query("SELECT * FROM markdown_apps")
    fun subscribeOnList(): Flow<List<MarkdownIndigoApplicationWrapper>>

    /**
     * Emits null while no application has this id. Because the refresh below runs in one
     * transaction, this Flow re-queries only after commit and does not emit null mid-refresh.
     */
    @Transaction
    @Query("SELECT * FROM markdown_apps WHERE id = :id")
    fun subscribeOnApplicationById(id: Int): Flow<MarkdownIndigoApplicationWithProductsWrapper?>

    /**
     * One-shot read, not observed. It returns an empty list when the application has no history
     * rows.
     */
    @Transaction
    @Query("SELECT * FROM state_history WHERE application_id = :id")
    suspend fun getApplicationStateHistory(id: Int): List<MarkdownIndigoApplicationStateHistoryWrapper>

    @Transaction
    @Query("SELECT * FROM schedule_items")
    fun subscribeOnSchedule(): Flow<List<MarkdownIndigoScheduleItemWrapper>>

    /**
     * These catalogue reads return plain entities, so they need no transaction.
     */
    @Query("SELECT * FROM markdown_application_approval_step")
    suspend fun getApplicationApprovalSteps(): List<MarkdownIndigoApplicationApprovalStepEntity>

    @Query("SELECT * FROM markdown_application_states")
    suspend fun getApplicationStates(): List<MarkdownIndigoApplicationStateEntity>

    /**
     * Replaces everything stored for one application in one transaction. If any step throws, the
     * deletions roll back too.
     */
    @Transaction
    suspend fun addOrUpdateApplicationAndProducts(
        applicationEntity: MarkdownIndigoApplicationEntity,
        productEntities: List<MarkdownIndigoApplicationProductEntity>,
        productPromotionEntities: List<MarkdownIndigoApplicationProductPromotionEntity>,
        approvalEntities: List<MarkdownIndigoApplicationApprovalEntity>,
        stateHistoryEntities: List<MarkdownIndigoApplicationStateHistoryEntity>,
    ) {
        // The rows are deleted first, because REPLACE alone would keep stale children. For
        // example, if application 7 had products A, B and C and now arrives with A and B, REPLACE
        // would overwrite A and B but leave C. Deleting by application id first removes C.
        nukeApplicationById(applicationEntity.id)
        nukeApplicationProductsByApplicationId(applicationEntity.id)
        nukeApplicationApprovalsByApplicationId(applicationEntity.id)
        nukeApplicationStateHistoryByApplicationId(applicationEntity.id)
        // The single entity is wrapped in a list so the list-based insert can be reused.
        insertApplications(listOf(applicationEntity))
        insertProducts(productEntities)
        insertApplicationProductPromotions(productPromotionEntities)
        insertApplicationApproval(approvalEntities)
        insertStateHistory(stateHistoryEntities)
    }

    @Transaction
    suspend fun addOrUpdateScheduleItems(
        scheduleItems: List<MarkdownIndigoScheduleItemEntity>,
        scheduleWeekDays: List<MarkdownIndigoScheduleWeekDayEntity>,
    ) {
        // The whole schedule is replaced. An empty scheduleItems list leaves schedule_items empty.
        nukeScheduleTable()
        insertScheduleItems(scheduleItems)
        insertScheduleWeekDays(scheduleWeekDays)
    }

    @Transaction
    suspend fun addOrUpdateApplicationApprovalSteps(entities: List<MarkdownIndigoApplicationApprovalStepEntity>) {
        // The same clear-then-insert pattern applies to each catalogue below. An empty list leaves
        // the table empty, and a failed insert restores the old rows.
        nukeApplicationApprovalStepTable()
        insertApplicationApprovalSteps(entities)
    }

    @Transaction
    suspend fun addOrUpdateApplicationStates(entities: List<MarkdownIndigoApplicationStateEntity>) {
        nukeApplicationStateTable()
        insertApplicationStates(entities)
    }

    @Transaction
    suspend fun addOrUpdateApplicationProductStates(entities: List<MarkdownIndigoApplicationProductStateEntity>) {
        nukeApplicationProductStateTable()
        insertApplicationProductStates(entities)
    }

    @Transaction
    suspend fun nukeAndInsertApplications(entities: List<MarkdownIndigoApplicationEntity>) {
        // Replaces the full application list. Products, approvals and history rows are not touched
        // here.
        nukeApplicationTable()
        insertApplications(entities)
    }

    /**
     * With REPLACE, an incoming row whose primary key already exists replaces the stored row. If
     * one list holds two entities with the same key, the later one wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplications(entities: List<MarkdownIndigoApplicationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(entities: List<MarkdownIndigoApplicationProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStateHistory(entities: List<MarkdownIndigoApplicationStateHistoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleItems(entities: List<MarkdownIndigoScheduleItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleWeekDays(entities: List<MarkdownIndigoScheduleWeekDayEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationProductPromotions(entities: List<MarkdownIndigoApplicationProductPromotionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationApprovalSteps(entities: List<MarkdownIndigoApplicationApprovalStepEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationApproval(entities: List<MarkdownIndigoApplicationApprovalEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationStates(entities: List<MarkdownIndigoApplicationStateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationProductStates(entities: List<MarkdownIndigoApplicationProductStateEntity>)

    /**
     * These deletes are building blocks for the transactional methods above. Called on their own,
     * they clear data without refilling it, and Flows re-emit the emptied result.
     */
    @Query("DELETE FROM markdown_apps")
    suspend fun nukeApplicationTable()

    @Query("DELETE FROM markdown_application_approval_step")
    suspend fun nukeApplicationApprovalStepTable()

    @Query("DELETE FROM markdown_application_states")
    suspend fun nukeApplicationStateTable()

    @Query("DELETE FROM markdown_application_product_states")
    suspend fun nukeApplicationProductStateTable()

    /**
     * Does nothing if no row has this id.
     */
    @Query("DELETE FROM markdown_apps WHERE id = :id")
    suspend fun nukeApplicationById(id: Int)

    /**
     * These per-application deletes match on application_id, so they remove every child row of
     * that application whatever its own key.
     */
    @Query("DELETE FROM markdown_application_products WHERE application_id = :id")
    suspend fun nukeApplicationProductsByApplicationId(id: Int)

    @Query("DELETE FROM markdown_application_approval WHERE application_id = :id")
    suspend fun nukeApplicationApprovalsByApplicationId(id: Int)

    @Query("DELETE FROM state_history WHERE application_id = :id")
    suspend fun nukeApplicationStateHistoryByApplicationId(id: Int)

    /**
     * Clears schedule_items only.
     */
    @Query("DELETE FROM schedule_items")
    suspend fun nukeScheduleTable()
}
