package ru.x5.dalnetra.taskManager.features.mainBlock.data.repository

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.AcceptanceStatusApi
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.mapper.toTaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.mapper.toWireStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.request.AcceptanceStatusRequest
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository

/**
 * Репозиторий статуса «принял/не принял задачи».
 *
 * Кэширует значение [TaskAcceptanceStatus] в [cache] после первого GET.
 * Загрузка выполняется под [loadMutex]. Кэш привязан к паре
 * `(employeeNumber, storeId)` в [cacheParams]: при смене сотрудника его
 * сбрасывает watcher, при несовпадении пары он сбрасывается в [load].
 * Для явного сброса используется [clearCache].
 *
 * @param api HTTP-клиент `/status` (см. [AcceptanceStatusApi]).
 * @param userInfoFlowStorage источник табельного номера сотрудника.
 * @param getSelectedOrgUnit источник текущего `sapCode` магазина.
 */
internal class TaskAcceptanceRepositoryImpl(
    private val api: AcceptanceStatusApi,
    private val userInfoFlowStorage: UserInfoFlowStorage,
    private val getSelectedOrgUnit: GetSelectedOrgUnitUseCase
) : TaskAcceptanceRepository {

    private val logger = Logger.withTag("TaskAcceptanceRepo")

    /**
     * null means no status is loaded for the current employee and store.
     */
    private val cache = MutableStateFlow<TaskAcceptanceStatus?>(null)
    private val loadMutex = Mutex()

    /** Пара параметров, на которой построен текущий кэш; null если кэш пуст. */
    private var cacheParams: StatusParams? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // Watcher по сессии: при смене табельного пользователя сбрасывает
        // кэш под [loadMutex]; защищает от гонки с in-flight load.
        // Стартовое null → сотрудник — кэш пуст, сброс не нужен.
        scope.launch {
            var previousEmployeeNumber: String? = null
            userInfoFlowStorage.flow
                .map { it?.employeeNumber }
                .distinctUntilChanged()
                .collect { newEmployee ->
                    if (previousEmployeeNumber != null && newEmployee != previousEmployeeNumber) {
                        // Runs under loadMutex, and load holds that lock across the API call. The
                        // reset therefore waits for an in-flight load to finish instead of running
                        // between its parameter check and its cache write.
                        loadMutex.withLock { clearCache() }
                    }
                    previousEmployeeNumber = newEmployee
                }
        }
    }

    /** Поток табельного номера текущего владельца сессии. */
    override fun observeSessionOwner(): Flow<String?> =
        userInfoFlowStorage.flow.map { it?.employeeNumber }

    /**
     * Реактивный поток статуса (ленивая загрузка на первого подписчика).
     *
     * @return flow уже загруженных статусов; на первом подключении запускает
     *   [ensureLoaded], ошибка загрузки логируется. NULL в кэше в поток не уходит.
     */
    override fun observeStatus(): Flow<TaskAcceptanceStatus> =
        cache
            .onStart {
                try {
                    ensureLoaded()
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // Отмену корутины не поглощаем
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    logger.e(t) { "status load failed" }
                }
            }
            .filterNotNull()

    override suspend fun getStatus(): TaskAcceptanceStatus = load()

    /**
     * Смена статуса: запрос `/status`, при успехе — обновление кэша
     * новым значением.
     *
     * @param status целевое значение.
     * @return значение, которое попало в кэш.
     * @throws IllegalStateException если табельный номер или магазин
     *   недоступны — поднимается из [requireParams].
     */
    override suspend fun setStatus(status: TaskAcceptanceStatus): TaskAcceptanceStatus {
        val params = requireParams()
        // If this call throws, the cache and cacheParams stay unchanged.
        api.setStatus(
            employeeTabNumber = params.employeeTabNumber,
            storeId = params.storeId,
            body = AcceptanceStatusRequest(status.toWireStatus())
        )
        // Records the pair so a later load returns this value without a GET.
        loadMutex.withLock {
            cacheParams = params
            cache.value = status
        }
        return status
    }

    /** Триггер загрузки статуса (вызывается только из [onStart]). */
    private suspend fun ensureLoaded() {
        // load() сам проверяет кэш под loadMutex — нет нужды дублировать.
        // При повторной подписке запрос не повторится.
        getStatus()
    }

    /**
     * Возвращает актуальный статус; при отсутствии кэша для текущей
     * `(employeeNumber, storeId)` — запрашивает через API.
     *
     * Берёт [loadMutex]: внутри проверяет кэш — если пока ждали,
     * параллельная корутина загрузила. Под тем же lock'ом делает
     * финальную проверку параметров после API; если owner/store
     * сменился по ходу, кэш не фиксируется и бросается исключение.
     *
     * @throws IllegalStateException если табельный номер или магазин
     *   недоступны, либо если параметры сменились во время загрузки.
     */
    private suspend fun load(): TaskAcceptanceStatus = loadMutex.withLock {
        val params = requireParams()
        // A cached value is reused only when it was stored for the same employee and store.
        cache.value?.let { cached ->
            if (cacheParams == params) return@withLock cached
            // Кэш принадлежит другой паре — сбрасываем и продолжаем.
            clearCache()
        }
        val response = api.getStatus(
            employeeTabNumber = params.employeeTabNumber,
            storeId = params.storeId
        )
        val fresh = response.toTaskAcceptanceStatus()
        // Финальная проверка параметров: если owner/store сменился во время
        // fetch, не фиксируем устаревший статус в кэш.
        val currentParams = try {
            requireParams()
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            null
        }
        // Fails when the employee or store changed during the fetch, or when the parameters can no
        // longer be read (currentParams is null). In both cases the fetched status is not written
        // to the cache.
        check(currentParams == params) { "status owner changed during load" }
        cacheParams = params
        cache.value = fresh
        fresh
    }

    /** Сбрасывает кэш в null. */
    internal fun clearCache() {
        cacheParams = null
        cache.value = null
    }

    /**
     * Data class, so == compares both fields. The cache check relies on this.
     */
    private data class StatusParams(val employeeTabNumber: String, val storeId: String)

    /**
     * Возвращает текущую пару параметров или кидает [IllegalStateException],
     * если табельного номера нет или магазин не выбран.
     */
    private suspend fun requireParams(): StatusParams {
        val employeeTabNumber = userInfoFlowStorage.getOrNull()?.employeeNumber
        /**
         * Only a selected Store has a sapCode. Any other org unit, or none, yields null and fails
         * below.
         */
        val storeId = (getSelectedOrgUnit() as? OrgUnit.Store)?.sapCode
        /**
         * A blank number is rejected the same as a missing one.
         */
        if (employeeTabNumber.isNullOrBlank()) {
            error("employeeNumber unavailable for /status call")
        }
        if (storeId.isNullOrBlank()) {
            error("store sapCode unavailable for /status call")
        }
        return StatusParams(employeeTabNumber = employeeTabNumber, storeId = storeId)
    }
}
