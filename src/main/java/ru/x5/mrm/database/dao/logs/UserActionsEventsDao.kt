/*
 * Room DAO for user action sessions and their events, keyed by session id, with two default
 * methods that pair a session operation and an event operation in one transaction.
 */
package ru.x5.mrm.database.dao.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.mrm.database.entities.logs.UserActionsEventEntity
import ru.x5.mrm.database.entities.logs.UserActionsEventsSessionEntity

@Dao
interface UserActionsEventsDao {

    /**
     * REPLACE removes any existing row with a clashing key and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateEvent(eventEntity: UserActionsEventEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSession(entity: UserActionsEventsSessionEntity)

    /**
     * Both upserts commit together, session first; if the event write fails, the session write is
     * rolled back too.
     */
    @Transaction
    suspend fun insertOrUpdateSessionAndEvent(
        sessionEntity: UserActionsEventsSessionEntity,
        eventEntity: UserActionsEventEntity,
    ) {
        insertOrUpdateSession(sessionEntity)
        insertOrUpdateEvent(eventEntity)
    }

    @Query("SELECT * FROM user_actions_sessions")
    suspend fun getAllSessions(): List<UserActionsEventsSessionEntity>

    @Query("SELECT * FROM user_actions_events WHERE session_id IN (:sessionIds)")
    suspend fun getEventsBySessionIds(sessionIds: List<String>): List<UserActionsEventEntity>

    @Query("DELETE FROM user_actions_sessions WHERE session_id IN (:ids)")
    suspend fun deleteSessionsByIds(ids: List<String>)

    @Query("DELETE FROM user_actions_events WHERE session_id IN (:ids)")
    suspend fun deleteEventsBySessionIds(ids: List<String>)

    /**
     * Sessions and events with the given session ids are deleted together, sessions first; ids
     * that match nothing delete nothing.
     */
    @Transaction
    suspend fun deleteSessionAndEventsByIds(ids: List<String>) {
        deleteSessionsByIds(ids)
        deleteEventsBySessionIds(ids)
    }

}
