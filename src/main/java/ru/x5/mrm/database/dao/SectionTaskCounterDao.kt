package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.SectionTaskCounterEntity
import ru.x5.mrm.database.entities.TaskCounterEntity
import ru.x5.mrm.database.entities.wrapper.SectionEntitiesWithTaskCounters

/**
 * ДАО для работы информации о задачах
 *
 */
@Dao
interface SectionTaskCounterDao {

    /**
     * Подписка на секцию с общей информацией по её тасками
     *
     * @return данные в виде секции со списком шаблонов счетчиков тасок
     */
    @Transaction
    @Query("SELECT * FROM section_task_counters")
    fun subscribeSectionWhitTaskCounters(): Flow<List<SectionEntitiesWithTaskCounters>>

    /**
     * Подписка на секцию с общей информацией по тасками
     *
     * @param id идентификатор секции
     * @return данные в виде секции со списком шаблонов счетчиков тасок
     */
    @Transaction
    @Query("SELECT * FROM section_task_counters WHERE id = :id")
    fun subscribeOnSectionWhitTaskCountersById(id: Int): Flow<SectionEntitiesWithTaskCounters?>

    /**
     * Вставка всех элементов в таблицу
     *
     * @param entities коллекция элементов для вставки
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSectionCounters(entities: List<SectionTaskCounterEntity>)

    /**
     * Вставка всех шаблонов счетчиков в таблицу
     *
     * @param entities коллекция шаблонов счетчиков для вставки
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllTaskCounters(entities: List<TaskCounterEntity>)

    /**
     * Очистка таблицы [SectionTaskCounterEntity]
     */
    @Query("DELETE FROM section_task_counters")
    suspend fun nukeSectionCounterTable()

    /**
     * Очистка таблицы [TaskCounterEntity]
     */
    @Query("DELETE FROM task_counters")
    suspend fun nukeTaskCounterTable()

    /**
     * Обновление данных в таблицах атомарно
     *
     * @param sectionEntities коллекция элементов для вставки в [SectionTaskCounterEntity]
     * @param taskEntities    коллекция шаблонов счетчиков для вставки в [TaskCounterEntity]
     */
    @Transaction
    suspend fun update(
        sectionEntities: List<SectionTaskCounterEntity>,
        taskEntities: List<TaskCounterEntity>
    ) {
        // The transaction makes the wipe and the refill one unit, so subscribers see either the
        // old or the new contents and never the emptied tables. Rows missing from the arguments
        // are gone afterwards, and empty lists leave both tables empty.
        nukeTaskCounterTable()
        nukeSectionCounterTable()
        // Rows are inserted in list order with REPLACE, so a duplicate key within one list keeps
        // its last entry.
        insertAllTaskCounters(taskEntities)
        insertAllSectionCounters(sectionEntities)
    }

}
