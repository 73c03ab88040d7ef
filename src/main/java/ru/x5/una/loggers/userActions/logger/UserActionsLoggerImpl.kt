package ru.x5.una.loggers.userActions.logger

import android.os.Build
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.dao.logs.UserActionsEventsDao
import ru.x5.mrm.database.entities.logs.UserActionsEventEntity
import ru.x5.mrm.database.entities.logs.UserActionsEventsSessionEntity
import ru.x5.una.loggers.userActions.BuildConfig
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.request.UserActionsRequest
import ru.x5.una.providers.device.provider.DeviceInfoProvider
import ru.x5.una.providers.loggerInterval.provider.LoggerIntervalProvider
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.userInfo.provider.UserInfoProvider

private const val DEFAULT_INTERVAL_IN_SECONDS = 600

private const val MILLIS_TO_SECONDS_DIVIDER = 1000
/**
 * 1000 * 60 * 60 = 3 600 000 milliseconds in one hour.
 */
private const val MILLIS_TO_HOURS_DIVIDER = MILLIS_TO_SECONDS_DIVIDER * 60 * 60
private const val TSD = "tsd"
private const val PERSONAL = "personal"

/**
 * User Actions Logger
 *
 * Хранит данные, отправляет логи и удаляет выслаанные логи
 */
internal class UserActionsLoggerImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val userInfoProvider: UserInfoProvider,
    private val storeInfoProvider: StoreInfoProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val eventsDao: UserActionsEventsDao,
    intervalProvider: LoggerIntervalProvider,
) : UserActionsLogger,
    CoroutineScope {

    /**
     * Coroutine
     */
    override val coroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Mutex
     */
    private val mutex = Mutex()

    /**
     * Текущий экран
     */
    private var currentScreen: UserActionEventLocation? = null

    /**
     * Экран, заданный на момент вызова send
     */
    private val eventScreen = ThreadLocal<UserActionEventLocation?>()

    /**
     * Время жизнь сессии
     */
    private val interval = intervalProvider.get() ?: 600

    /**
     * Отправить лог
     *
     * @param newEvent DTO события в UserActions формате
     */
    override fun send(newEvent: UserActionEvent) {
        // Returns at once and does the work on the IO dispatcher; SupervisorJob keeps one failed
        // send from cancelling later ones. The mutex serialises the read-modify-write of the
        // session table, so two concurrent events can't each create their own CURRENT session.
        launch(eventScreen.asContextElement(currentScreen)) {
            mutex.withLock {
                // Taken in UTC because isSessionExpired converts stored times back with
                // ZoneOffset.UTC; any other zone would shift the measured gap.
                val newEventTime = LocalDateTime.now(ZoneId.of("UTC"))
                val sessionEntities = eventsDao.getAllSessions()
                val currentSessionEntity =
                    findOrCreateCurrentSession(sessionEntities, newEventTime)

                // An event that finds the session expired is not added to it: it opens a new
                // session, and the old one is sent.
                if (isSessionExpired(currentSessionEntity.lastEventTime, newEventTime)) {
                    processExpiredSession(
                        newEvent = newEvent,
                        sessionEntities = sessionEntities,
                        expiredSessionEntity = currentSessionEntity,
                        newEventTime = newEventTime
                    )
                } else {
                    processCurrentSession(
                        newEvent = newEvent,
                        currentSessionEntity = currentSessionEntity,
                        newEventTime = newEventTime
                    )
                }
            }
        }
    }

    /**
     * Отпраивть лог (игнорирует время жизни сессии)
     *
     * @param newEvent DTO события в UserActions формате
     */
    override fun forceSend(newEvent: UserActionEvent) {
        launch(eventScreen.asContextElement(currentScreen)) {
            mutex.withLock {
                val newEventTime = LocalDateTime.now(ZoneId.of("UTC"))
                val sessionEntities = eventsDao.getAllSessions()
                val currentSessionEntity =
                    findOrCreateCurrentSession(sessionEntities, newEventTime)

                // Ignores expiry. After this call no CURRENT session remains: it is deleted on
                // success or marked UNSENT on failure, so the next event starts a new session.
                sendEventForSendingSession(
                    newEvent = newEvent,
                    sessionEntities = sessionEntities,
                    currentSessionEntity = currentSessionEntity,
                    newEventTime
                )
            }
        }
    }

    /**
     * Задать текущий экран
     *
     * @param newScreen Текущий экран
     */
    override fun setCurrentScreen(newScreen: UserActionEventLocation) {
        // Not guarded by the mutex. The location is taken when send is called and carried into the
        // launched coroutine, so a later screen change does not affect that event.
        currentScreen = newScreen
    }

    /**
     * Найти текущуу сессию или создать новую
     *
     * @param sessionEntities Список сессий
     * @param newEventTime Время события
     */
    private fun findOrCreateCurrentSession(
        sessionEntities: List<UserActionsEventsSessionEntity>,
        newEventTime: LocalDateTime,
    ): UserActionsEventsSessionEntity {
        // Only the first CURRENT session is used. A created session is not stored here; it is
        // persisted only together with its first event.
        return sessionEntities.firstOrNull { it.status == "CURRENT" }
            ?: createNewSessionEntity(newEventTime)
    }

    /**
     * Отправить логи из просроченных сессий
     *
     * @param newEvent DTO события в UserActions формате
     * @param sessionEntities Список сессий
     * @param expiredSessionEntity Текущая просроченная сессия
     * @param newEventTime Время события
     */
    private suspend fun processExpiredSession(
        newEvent: UserActionEvent,
        sessionEntities: List<UserActionsEventsSessionEntity>,
        expiredSessionEntity: UserActionsEventsSessionEntity,
        newEventTime: LocalDateTime,
    ) {
        // The new session starts at the triggering event's time, so the expiry gap is measured
        // from that event.
        val newSessionEntity = createNewSessionEntity(newEventTime)

        saveEventForExpiredSession(
            newEvent = newEvent,
            expiredSessionEntity = expiredSessionEntity,
            newSessionEntity = newSessionEntity,
            newEventTime = newEventTime
        )

        retrySendingUnsentSessions(
            sessionEntities = sessionEntities,
            sessionEntityToProcess = expiredSessionEntity
        )
    }

    /**
     * Сохранить лок текущей просроченной сессии
     *
     * @param newEvent DTO события в UserActions формате
     * @param expiredSessionEntity Текущая просроченная сессия
     * @param newSessionEntity Новая сессия
     * @param newEventTime Время события
     */
    private suspend fun saveEventForExpiredSession(
        newEvent: UserActionEvent,
        expiredSessionEntity: UserActionsEventsSessionEntity,
        newSessionEntity: UserActionsEventsSessionEntity,
        newEventTime: LocalDateTime,
    ) {
        // Marked SENDING before the send. Afterwards it is either deleted or set to UNSENT. A
        // session left in SENDING is never picked up again, because only UNSENT sessions are
        // retried.
        eventsDao.insertOrUpdateSession(expiredSessionEntity.copy(status = "SENDING"))
        eventsDao.insertOrUpdateSessionAndEvent(
            sessionEntity = newSessionEntity,
            eventEntity = createNewEventEntity(
                event = newEvent,
                sessionId = newSessionEntity.id,
                eventTime = newEventTime
            )
        )
    }

    /**
     * Отпарить логи неотправленных сессий
     *
     * @param sessionEntities Список сессий
     * @param sessionEntityToProcess Текущеая сессия
     */
    private suspend fun retrySendingUnsentSessions(
        sessionEntities: List<UserActionsEventsSessionEntity>,
        sessionEntityToProcess: UserActionsEventsSessionEntity,
    ) {
        val unsentSessions = filterUnsentSessions(
            sessionEntities = sessionEntities,
            sessionEntityToProcess = sessionEntityToProcess
        )

        val unsentEvents = findUnsentEventsForSessions(
            unsentSessions = unsentSessions
        )

        val sessionToEvents = mapSessionsToEvents(
            sessions = unsentSessions,
            events = unsentEvents
        )

        sendEventsAndProcessResult(
            sessionToEvents = sessionToEvents,
            sessionEntityToProcess = sessionEntityToProcess
        )
    }

    /**
     * Найти неотправленные сессии
     *
     * @param sessionEntities Список сессий
     * @param sessionEntityToProcess Текущая сессия
     */
    private fun filterUnsentSessions(
        sessionEntities: List<UserActionsEventsSessionEntity>,
        sessionEntityToProcess: UserActionsEventsSessionEntity,
    ): List<UserActionsEventsSessionEntity> {
        // The list was read before the status change, so the processed session is still absent
        // from the UNSENT filter; it is appended explicitly. Ids are unique UUIDs, so it can't
        // appear twice.
        return sessionEntities.filter { session -> session.status == "UNSENT" }
            .plus(sessionEntityToProcess)
    }

    /**
     * Найти неотправленные события из заданных сессий
     *
     * @param unsentSessions Список не отпараленых сессий
     */
    private suspend fun findUnsentEventsForSessions(
        unsentSessions: List<UserActionsEventsSessionEntity>,
    ): List<UserActionsEventEntity> {
        // Events are read after the inserts above. In the forced path this includes the new event;
        // in the expired path the new event belongs to the new session and is not sent.
        val unsentSessionIds = unsentSessions.map { it.id }
        return eventsDao.getEventsBySessionIds(unsentSessionIds)
    }

    /**
     * Обработать текущую сессию
     *
     * @param newEvent DTO события в UserActions формате
     * @param currentSessionEntity Текущая сессия
     * @param newEventTime Время события
     */
    private suspend fun processCurrentSession(
        newEvent: UserActionEvent,
        currentSessionEntity: UserActionsEventsSessionEntity,
        newEventTime: LocalDateTime,
    ) {
        // Moving lastEventTime forward means expiry counts idle time since the latest event, not
        // since the session started.
        eventsDao.insertOrUpdateSessionAndEvent(
            sessionEntity = currentSessionEntity.copy(lastEventTime = newEventTime),
            eventEntity = createNewEventEntity(
                event = newEvent,
                sessionId = currentSessionEntity.id,
                eventTime = newEventTime
            )
        )
    }

    /**
     * Отпарить событие для отпарвляемой сессии
     *
     * @param newEvent DTO события в UserActions формате
     * @param sessionEntities Список сессий
     * @param currentSessionEntity Текущая сессия
     * @param newEventTime Время события
     */
    private suspend fun sendEventForSendingSession(
        newEvent: UserActionEvent,
        sessionEntities: List<UserActionsEventsSessionEntity>,
        currentSessionEntity: UserActionsEventsSessionEntity,
        newEventTime: LocalDateTime,
    ) {
        eventsDao.insertOrUpdateSessionAndEvent(
            sessionEntity = currentSessionEntity.copy(status = "SENDING"),
            eventEntity = createNewEventEntity(
                event = newEvent,
                sessionId = currentSessionEntity.id,
                eventTime = newEventTime
            )
        )

        val unsentSessions = sessionEntities.filter { session ->
            session.status == "UNSENT"
        }.plus(currentSessionEntity)

        val unsentSessionsIds = unsentSessions.map { it.id }
        val events = eventsDao.getEventsBySessionIds(unsentSessionsIds)

        val sessionToEvents = mapSessionsToEvents(
            sessions = unsentSessions,
            events = events,
        )

        sendEventsAndProcessResult(
            sessionToEvents = sessionToEvents,
            sessionEntityToProcess = currentSessionEntity
        )
    }

    /**
     * Отправить события и обработать результат отправки
     *
     * @param sessionToEvents Сессии с событиями для отправки
     * @param sessionEntityToProcess Текущая сессия (для установки статуса unsent в случае неудачной отправки)
     */
    private suspend fun sendEventsAndProcessResult(
        sessionToEvents: Map<UserActionsEventsSessionEntity, List<UserActionsEventEntity>>,
        sessionEntityToProcess: UserActionsEventsSessionEntity,
    ) {
        // Any exception counts as a failure. Only the processed session is set to UNSENT; older
        // UNSENT sessions keep their status. On success, every session in the map is deleted with
        // its events, including sessions that had none.
        runCatching { sendEvents(sessionToEvents) }
            .onFailure {
                val updatedSession = sessionEntityToProcess.copy(status = "UNSENT")
                eventsDao.insertOrUpdateSession(updatedSession)
            }.onSuccess {
                val sessionIdsToDelete = sessionToEvents.keys.map { it.id }
                eventsDao.deleteSessionAndEventsByIds(sessionIdsToDelete)
            }
    }

    /**
     * Сопоставить события для сессий
     *
     * @param sessions Список сессий
     * @param events Список событий
     */
    private fun mapSessionsToEvents(
        sessions: List<UserActionsEventsSessionEntity>,
        events: List<UserActionsEventEntity>,
    ): Map<UserActionsEventsSessionEntity, List<UserActionsEventEntity>> {
        // A session without events maps to an empty list. It sends nothing but is still deleted on
        // success.
        return sessions.associateWith { session ->
            events.filter { event -> event.sessionId == session.id }
        }
    }

    /**
     * Создать модель новой сессии
     *
     * @param newEventTime Время события
     */
    private fun createNewSessionEntity(newEventTime: LocalDateTime): UserActionsEventsSessionEntity {
        return UserActionsEventsSessionEntity(
            id = UUID.randomUUID().toString(),
            status = "CURRENT",
            sessionStartTime = newEventTime,
            lastEventTime = newEventTime
        )
    }

    /**
     * Создать модель нового события
     *
     * @param event DTO события в UserActions формате
     * @param sessionId Идентификатор сессии
     * @param eventTime Время события
     */
    private fun createNewEventEntity(
        event: UserActionEvent,
        sessionId: String,
        eventTime: LocalDateTime,
    ): UserActionsEventEntity {
        return UserActionsEventEntity(
            id = UUID.randomUUID().toString(),
            sessionId = sessionId,
            time = eventTime,
            level = event.level.name,
            event = event.event.value,
            location = eventScreen.get()?.value,
            action = event.action.value
        )
    }

    /**
     * Отправить список событий
     *
     * @param sessionToEvents Сессии с событиями
     */
    private suspend fun sendEvents(
        sessionToEvents: Map<UserActionsEventsSessionEntity, List<UserActionsEventEntity>>,
    ) {
        val userInfo = userInfoProvider.get()
        val storeInfo = storeInfoProvider.get()

        // One flat list for all sessions. Each entry repeats the session fields, and user and
        // store info are read once per batch, so events of older sessions get the current user and
        // store.
        val body = sessionToEvents.flatMap { (session, events) ->
            events.map { event ->
                UserActionsRequest(
                    id = event.id,
                    sessionId = event.sessionId,
                    eventTime = event.time.format(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_Z),
                    level = event.level,
                    event = event.event,
                    location = event.location,
                    action = event.action,
                    sessionStartTime = session.sessionStartTime.format(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_Z),
                    employeeId = userInfo.employeeNumber,
                    employeeName = userInfo.lastName + " " + userInfo.firstName + " " + userInfo.middleName,
                    employeePosition = userInfo.position ?: "",
                    storeId = storeInfo?.sapCode ?: "",
                    storeName = storeInfo?.name ?: "",
                    storeTimeZone = getLocalTimeZone(),
                    deviceId = deviceInfoProvider.manufacturerModelDeviceId,
                    deviceOs = getDeviceOs(),
                    appVersion = getAppVersion(),
                    deviceType = getDeviceType(),
                )
            }
        }

        backendHttpPrivateApiClient.post("mrm-logger-receiver/api/user-activity/log") {
            setBody(body)
        }
    }

    /**
     * Проверить что сессия просрочена
     *
     * @param lastEventTime Время последнего лога
     * @param currentEventTime Время текущего лога
     */
    private fun isSessionExpired(
        lastEventTime: LocalDateTime?,
        currentEventTime: LocalDateTime,
    ): Boolean {
        if (lastEventTime == null) return false
        // Both times are treated as UTC, matching how they were captured.
        val lastEventTimeMillis = lastEventTime.toInstant(ZoneOffset.UTC).toEpochMilli()
        val currentEventMillis = currentEventTime.toInstant(ZoneOffset.UTC).toEpochMilli()

        // Whole seconds, strictly greater. With interval 600, a gap of 600.9 s truncates to 600
        // and is not expired; a gap of 601 s is expired.
        return ((currentEventMillis - lastEventTimeMillis) / 1000L) > interval
    }

    /**
     * Получить смещение от UTC
     */
    private fun getLocalTimeZone(): String {
        // Integer division truncates to whole hours, e.g. 10800000 ms gives "3". A +5:30 zone
        // gives "5", and negative offsets keep their sign.
        val timezoneOffset = TimeZone.getDefault().getOffset(Date().time) / 3600000
        return timezoneOffset.toString()
    }

    /**
     * Получить версию ОС
     */
    private fun getDeviceOs(): String {
        return "Android " + Build.VERSION.RELEASE
    }

    /**
     * Получить тип устройтсва
     */
    private fun getDeviceType(): String {
        // todo: определять shared или personal
        return "personal"
    }

    /**
     * Получить версию приложения
     */
    private fun getAppVersion(): String {
        return if (BuildConfig.DEBUG) "2.17.11-dev" else "2.17.11"
    }
}
