package ru.x5.dalnetra.aura.common.telemetry.tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.telemetry.trace.TraceContextElement
import kotlin.time.Duration

/**
 * Контракт системы телеметрии.
 *
 * Предоставляет три типа сигналов:
 * - **Трейсы** — трассировка выполнения блоков кода с поддержкой вложенности (span tree).
 * - **Счётчики** — монотонно возрастающие метрики (количество событий, ошибок и т.п.).
 * - **Гистограммы** — распределения значений (время выполнения, размер данных и т.п.).
 *
 * Два основных пути использования:
 *
 * **Путь 1 — на базе [trace] с блоком `:`**
 * Трейс стартует, блок выполняется, трейс завершается автоматически.
 *
 * ```kotlin
 * // Простейший вариант — имя операции
 * val (context, dumps) = telemetry.trace("buildContext") {
 *     contextBuilder.build(ctx)
 * }
 *
 * // С атрибутами — контекст вызова для фильтрации на бэке
 * val result = telemetry.trace("loadData", mapOf("source" to "cache")) {
 *     repository.loadData()
 * }
 * ```
 *
 * **Путь 2 — полный контроль через [TraceHandle]**
 * Ручное завершение, вызов из произвольного места.
 *
 * ```kotlin
 * val handle = telemetry.trace("buildContext", mapOf("window" to "VS Code"))
 * try {
 *     val result = doWork()
 *     handle.end()
 * } catch (e: Exception) {
 *     handle.fail(e)
 *     throw e
 * }
 * ```
 *
 * ### Вложенные трейсы (suspend API)
 *
 * Вложенность устанавливается автоматически через корутин-контекст:
 *
 * ```kotlin
 * telemetry.subTrace("process-request") {
 *     // "parse" автоматически становится дочерним span'ом
 *     val parsed = telemetry.subTrace("parse") { parseInput() }
 *
 *     // "execute" — тоже дочерний span
 *     telemetry.subTrace("execute") { executeQuery(parsed.sql) }
 * }
 * ```
 */
interface TelemetryTracker {

    /** Создать трейс с указанными атрибутами (ручное управление). */
    fun trace(name: String, attributes: Map<String, String> = emptyMap()): TraceHandle

    /**
     * Создать трейс, который начался [startedAgo] назад (ручное управление).
     * Полезно когда код уже выполнен, и нужно задним числом зарегистрировать трейс.
     */
    fun trace(
        name: String,
        startedAgo: Duration,
        attributes: Map<String, String> = emptyMap(),
    ): TraceHandle

    /**
     * Создать вложенный трейс с парентом (ручное управление).
     */
    fun subTrace(
        parentTraceHandle: TraceHandle,
        name: String,
        attributes: Map<String, String> = emptyMap(),
    ): TraceHandle

    /**
     * Создать вложенный трейс с заданным смещением старта (ручное управление).
     */
    fun subTrace(
        parentTraceHandle: TraceHandle,
        name: String,
        startedAgo: Duration,
        attributes: Map<String, String> = emptyMap(),
    ): TraceHandle

    /**
     * Выполнить suspend-блок во вложенном трейсе.
     * Парент берётся из [TraceContextElement] текущего корутин-контекста; если его нет,
     * создаётся корневой трейс. Внутри блока созданный трейс становится парентом
     * для последующих вызовов [subTrace]. При ошибке трейс помечается как упавший,
     * в любом случае он завершается.
     */
    suspend fun <T> subTrace(
        name: String,
        attributes: Map<String, String> = emptyMap(),
        block: suspend (TraceHandle) -> T,
    ): T {
        // The handle is created on Dispatchers.Default. NonCancellable keeps this step from being
        // cut short when the caller is already cancelled.
        val handle = withContext(Dispatchers.Default + NonCancellable) {
            // The caller's TraceContextElement is inherited here. With no element, or a null
            // parent, a root trace is created instead.
            coroutineContext[TraceContextElement]?.resolveParent()?.let { subTrace(it, name, attributes) }
                ?: trace(name, attributes)
        }
        // The new handle is installed as parent only for the block's scope. Nested suspend
        // subTrace calls attach to it, and after return the caller's own parent applies again.
        return withContext(TraceContextElement { handle }) {
            try {
                block(handle)
            } catch (error: Throwable) {
                // Runs under NonCancellable because a cancelled coroutine would otherwise throw on
                // entering withContext, and the failure of a cancelled block would go unrecorded.
                withContext(NonCancellable) { handle.fail(error) }
                throw error
            } finally {
                // Runs on every path, so a failed block gets both fail and end. The blocking trace
                // below calls only one of the two.
                withContext(NonCancellable) { handle.end() }
            }
        }
    }

    /**
     * Выполнить блок кода, автоматически создав и завершив (или зафиксировав ошибку) трейс.
     * block и attributes являются последними аргументами, поэтому возможна конструкция типа
     * trace(name) {} без указания пустых аргументов
     *
     * @param name      имя операции
     * @param attributes контекст вызова (например окно приложения, тип события)
     * @param block     блок кода для выполнения
     * @return результат выполнения блока
     */
    fun <T> trace(name: String, attributes: Map<String, String> = emptyMap(), block: () -> T): T {
        val handle = trace(name, attributes)
        return try {
            val result = block()
            // end is called only after block returns normally, so the span covers the block's full
            // run.
            handle.end()
            result
        } catch (e: Throwable) {
            // Any Throwable, including CancellationException and errors, is recorded and then
            // rethrown unchanged. A throwing block never reaches end.
            handle.fail(e)
            throw e
        }
    }

    /**
     * Записать событие-лог с кастомным именем и уровнем.
     */
    fun log(
        message: String,
        level: TelemetryLogLevel = TelemetryLogLevel.INFO,
        attributes: Map<String, String> = emptyMap()
    )

    /**
     * Записать ошибку с локальным Throwable и привязанными к нему атрибутами.
     */
    fun logError(
        error: Throwable,
        message: String? = null,
        attributes: Map<String, String> = emptyMap()
    )

    /** Записать события-метрики. */
    fun recordCounter(
        name: String,
        value: Long = 1L,
        attributes: Map<String, String> = emptyMap(),
    )

    /** Записать событие-гистограмму. */
    fun recordHistogram(
        name: String,
        value: Double,
        attributes: Map<String, String> = emptyMap(),
    )

    fun flush()

}
