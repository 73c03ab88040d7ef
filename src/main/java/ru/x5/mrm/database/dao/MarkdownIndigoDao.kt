/*
 * Caches markdown applications and their reference data in Room: suspend queries return one-off
 * lists, and Flow queries re-emit whenever the tables they read change. Each write goes through a
 * @Transaction method that first deletes the old rows and then inserts the new ones. Running both
 * steps in one transaction means Flow subscribers and other readers see either the old set or the
 * new one, never a half-empty table. The insert and delete primitives are public and can also be
 * called on their own.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateHistoryEntity
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationStateHistoryWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper

@Dao
interface MarkdownIndigoDao {

    /**
     * получение списка approvalSteps
     */
    @Query("SELECT * FROM markdown_indigo_application_approval_steps")
    suspend fun getApplicationApprovalSteps(): List<MarkdownIndigoApplicationApprovalStepEntity>

    /**
     * получение списка состояний заявок
     */
    @Query("SELECT * FROM markdown_indigo_application_state")
    suspend fun getApplicationStates(): List<MarkdownIndigoApplicationStateEntity>

    /**
     * подписка на расписание
     */
    @Transaction
    @Query("SELECT * FROM markdown_indigo_schedule")
    fun subscribeOnSchedule(): Flow<List<MarkdownIndigoScheduleItemWrapper>>

    @Transaction
    @Query("SELECT * FROM markdown_indigo_app " +
            "ORDER BY last_state_history_time DESC")
    fun subscribeOnList(): Flow<List<MarkdownIndigoApplicationWrapper>>

    @Transaction
    @Query("SELECT * FROM markdown_indigo_app " +
            "WHERE id = :id")
    /**
     * Emits null rather than failing when no application has this id, including after
     * nukeApplicationById removes it.
     */
    fun subscribeOnApplicationById(id: Int): Flow<MarkdownIndigoApplicationWithProductsWrapper?>

    @Transaction
    @Query("SELECT * FROM markdown_indigo_application_state_history " +
            "WHERE application_id = :id")
    /**
     * Returns an empty list when the application has no recorded state history.
     */
    suspend fun getApplicationStateHistory(id: Int): List<MarkdownIndigoApplicationStateHistoryWrapper>

    /**
     * Replaces one application with its products, approvals and state history. Plain REPLACE
     * inserts would keep child rows that are missing from the new lists. For example, if the
     * application had products A and B and productEntities holds only A, B stays cached unless it
     * is deleted first.
     */
    @Transaction
    suspend fun addOrUpdateApplicationAndProducts(
        applicationEntity: MarkdownIndigoApplicationEntity,
        productEntities: List<MarkdownIndigoApplicationProductEntity>,
        productPromotionEntities: List<MarkdownIndigoApplicationProductPromotionEntity>,
        approvalEntities: List<MarkdownIndigoApplicationApprovalEntity>,
        stateHistoryEntities: List<MarkdownIndigoApplicationStateHistoryEntity>
    ) {
        // All four deletes are keyed by applicationEntity.id, so only this application's rows are
        // touched. They must run before the inserts, or they would remove the rows just written.
        nukeApplicationById(applicationEntity.id)
        nukeApplicationProductsByApplicationId(applicationEntity.id)
        nukeApplicationApprovalsByApplicationId(applicationEntity.id)
        nukeApplicationStateHistoryByApplicationId(applicationEntity.id)

        // listOf wraps the single application so the shared list insert can be reused.
        insertApplications(listOf(applicationEntity))
        insertProducts(productEntities)
        insertApplicationProductPromotions(productPromotionEntities)
        insertApplicationApproval(approvalEntities)
        insertStateHistory(stateHistoryEntities)
    }

    /**
     * Full-table replace: the step table ends up holding exactly the given entities, and an empty
     * list leaves it empty.
     */
    @Transaction
    suspend fun addOrUpdateApplicationApprovalSteps(entities: List<MarkdownIndigoApplicationApprovalStepEntity>) {
        nukeApplicationApprovalStepTable()
        insertApplicationApprovalSteps(entities)
    }

    /**
     * Same delete-then-insert replace as above, applied to the application state table.
     */
    @Transaction
    suspend fun addOrUpdateApplicationStates(entities: List<MarkdownIndigoApplicationStateEntity>) {
        nukeApplicationStateTable()
        insertApplicationStates(entities)
    }

    /**
     * Same delete-then-insert replace as above, applied to the product state table.
     */
    @Transaction
    suspend fun addOrUpdateApplicationProductStates(entities: List<MarkdownIndigoApplicationProductStateEntity>) {
        nukeApplicationProductStateTable()
        insertApplicationProductStates(entities)
    }

    /**
     * Clears markdown_indigo_schedule, then inserts the schedule items before their week days, all
     * within the transaction.
     */
    @Transaction
    suspend fun addOrUpdateScheduleItems(
        scheduleItems: List<MarkdownIndigoScheduleItemEntity>,
        scheduleWeekDays: List<MarkdownIndigoScheduleWeekDayEntity>
    ) {
        nukeScheduleTable()
        insertScheduleItems(scheduleItems)
        insertScheduleWeekDays(scheduleWeekDays)
    }

    /**
     * Replaces every row of markdown_indigo_app. Product, approval and history rows are not
     * deleted by this method.
     */
    @Transaction
    suspend fun nukeAndInsertApplications(entities: List<MarkdownIndigoApplicationEntity>) {
        nukeApplicationTable()
        insertApplications(entities)
    }

    /**
     * базовые функции инсерта
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationApprovalSteps(entities: List<MarkdownIndigoApplicationApprovalStepEntity>)

    /**
     * With REPLACE, a row that clashes on a primary key or unique constraint is deleted and then
     * reinserted. If a list contains duplicate keys, the last one wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationStates(entities: List<MarkdownIndigoApplicationStateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationProductStates(entities: List<MarkdownIndigoApplicationProductStateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplications(entities: List<MarkdownIndigoApplicationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(entities: List<MarkdownIndigoApplicationProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationProductPromotions(entities: List<MarkdownIndigoApplicationProductPromotionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplicationApproval(entities: List<MarkdownIndigoApplicationApprovalEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStateHistory(entities: List<MarkdownIndigoApplicationStateHistoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleItems(entities: List<MarkdownIndigoScheduleItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleWeekDays(entities: List<MarkdownIndigoScheduleWeekDayEntity>)

    /**
     * базовые функции удаления таблиц
     */

    @Query("DELETE FROM markdown_indigo_application_approval_steps")
    suspend fun nukeApplicationApprovalStepTable()

    @Query("DELETE FROM markdown_indigo_application_state")
    suspend fun nukeApplicationStateTable()

    @Query("DELETE FROM markdown_indigo_application_product_state")
    suspend fun nukeApplicationProductStateTable()

    /**
     * Deletes only one application's products; used by addOrUpdateApplicationAndProducts before it
     * inserts the new products.
     */
    @Query("DELETE FROM markdown_indigo_application_app_product " +
            "WHERE application_id = :id")
    suspend fun nukeApplicationProductsByApplicationId(id: Int)

    @Query("DELETE FROM markdown_indigo_application_state_history " +
            "WHERE application_id = :id")
    suspend fun nukeApplicationStateHistoryByApplicationId(id: Int)

    /**
     * The approvals are stored in markdown_indigo_application_state_approval and matched by
     * application_id.
     */
    @Query("DELETE FROM markdown_indigo_application_state_approval " +
            "WHERE application_id = :id")
    suspend fun nukeApplicationApprovalsByApplicationId(id: Int)

    /**
     * Removes only the parent application row. Its child rows are cleared by the other
     * ...ByApplicationId deletes.
     */
    @Query("DELETE FROM markdown_indigo_app " +
            "WHERE id = :id")
    suspend fun nukeApplicationById(id: Int)

    /**
     * Deletes every cached application; nukeAndInsertApplications calls it before inserting the
     * fresh list.
     */
    @Query("DELETE FROM markdown_indigo_app")
    suspend fun nukeApplicationTable()

    /**
     * Empties the schedule table that subscribeOnSchedule observes, so subscribers receive a new
     * emission.
     */
    @Query("DELETE FROM markdown_indigo_schedule")
    suspend fun nukeScheduleTable()

}
