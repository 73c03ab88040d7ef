package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.DigitalCoreTaskApi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.mapper.DigitalCoreTaskMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskCheckResult
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository

/**
 * Single poller for DigitalCore tasks.
 *
 * Guarantees:
 * - only one polling loop (an actor coroutine); [start] is idempotent;
 * - start/stop transitions are serialised by a [Mutex];
 * - a held task (Loaded/CheckingStatus) is only replaced while its taskId matches.
 */
class DigitalCoreTaskRepositoryImpl(
    private val api: DigitalCoreTaskApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val acceptanceRepository: TaskAcceptanceRepository,
    private val errorTracker: ErrorTracker,
    dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
    private val random: Random = Random.Default,
    private val nowEpochMs: () -> Long = { Clock.System.now().toEpochMilliseconds() },
) : DigitalCoreTaskRepository {

    private val logger = Logger.withTag("DigitalCoreTaskRepo")

    // SupervisorJob so a failing child does not cancel the other children of the scope.
    // The default dispatcher (limitedParallelism(1)) runs the repository's coroutines one at a time.
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val _state = MutableStateFlow<DigitalCoreTaskState>(DigitalCoreTaskState.Idle)
    override val state: StateFlow<DigitalCoreTaskState> = _state.asStateFlow()

    /** Wakes the actor from its current poll delay or error back-off. */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var actorJob: Job? = null
    private var acceptanceObserverJob: Job? = null
    private var lastRevalidatedTaskId: String? = null
    private var lastRevalidatedAtEpochMs = 0L

    /** Serialises start/stop transitions so that two actors cannot run at once. */
    private val mutex = Mutex()

    init {
        // Reset the state when the session owner changes.
        scope.launch {
            // A null owner is ignored, so only a switch to a different non-null employee resets
            // the state. The first non-null owner also resets it. This collector runs for the
            // whole scope and is not affected by stop().
            var previousEmployeeNumber: String? = null
            acceptanceRepository.observeSessionOwner()
                .distinctUntilChanged()
                .collect { owner ->
                    if (owner != null && owner != previousEmployeeNumber) {
                        previousEmployeeNumber = owner
                        _state.value = DigitalCoreTaskState.Idle
                    }
                }
        }
    }

    override suspend fun start() = mutex.withLock {
        // A second start() while running is a no-op.
        if (actorJob != null) return@withLock
        // A held task (Loaded/CheckingStatus) is kept as is; otherwise load the initial state.
        if (_state.value.heldTaskOrNull() == null) loadInitial()
        acceptanceObserverJob = scope.launch { observeAcceptanceToggle() }
        actorJob = scope.launch { runActor() }
    }

    override suspend fun stop() = mutex.withLock {
        // The actor is cancelled and joined before the state is reset, so it cannot overwrite Idle
        // afterwards.
        actorJob?.cancelAndJoin()
        actorJob = null
        acceptanceObserverJob?.cancelAndJoin()
        acceptanceObserverJob = null
        resetLastRevalidatedTask()
        _state.value = DigitalCoreTaskState.Idle
    }

    override suspend fun stopUnlessLoaded() = mutex.withLock {
        // Unlike stop(), the revalidation throttle is kept, so a retained task can still skip a
        // fetch.
        actorJob?.cancelAndJoin()
        actorJob = null
        acceptanceObserverJob?.cancelAndJoin()
        acceptanceObserverJob = null
        // A held task is kept; otherwise go back to Idle.
        if (_state.value.heldTaskOrNull() == null) {
            _state.value = DigitalCoreTaskState.Idle
        }
    }

    override suspend fun refresh(): DigitalCoreTaskCheckResult {
        // With a held task, sync it by taskId.
        val held = _state.value.heldTaskOrNull()
        if (held != null) {
            return syncHeldAssignment(held.id)
        }
        // Otherwise wake the actor from its current poll delay.
        refreshTrigger.tryEmit(Unit)
        return DigitalCoreTaskCheckResult.NoCurrentTask
    }

    override suspend fun revalidateCurrentTask(taskId: String): DigitalCoreTaskCheckResult {
        // Only the currently held task can be revalidated.
        val held = _state.value.heldTaskOrNull()
        // Also covers the case with no held task, because a null id never equals the non-null
        // taskId.
        if (held?.id != taskId) return DigitalCoreTaskCheckResult.NoCurrentTask
        // Skip the network fetch if this task was revalidated within the throttle window.
        if (isRecentlyRevalidated(taskId)) return DigitalCoreTaskCheckResult.CurrentTask
        // Throws IllegalStateException to the caller before any state change.
        val sap = currentSap()
            ?: error("digital core revalidateCurrentTask without a store context")
        // Show the task as being checked while the request is running.
        val previous = _state.value
        if (!markCheckingStatus(taskId)) return DigitalCoreTaskCheckResult.NoCurrentTask
        val checked = try {
            loadDigitalCoreTask(sap, taskId)
        } catch (t: Throwable) {
            // A failed request puts back the state held before the check, then the error propagates.
            updateHeldTaskState(taskId) { previous }
            throw t
        }
        // Both an empty or unmatched response and a COMPLETED state count as finished. The task
        // stays held in CheckingStatus until it is cleared.
        if (checked == null || checked.state == TaskState.COMPLETED) {
            // Completed on the server or missing from the response: keep the task in CheckingStatus.
            resetLastRevalidatedTask()
            return if (updateHeldTaskState(taskId) { DigitalCoreTaskState.CheckingStatus(it) }) {
                DigitalCoreTaskCheckResult.TaskCompleted
            } else {
                DigitalCoreTaskCheckResult.NoCurrentTask
            }
        }
        // Still current: replace the held task with the fresh copy from the server.
        val synced = updateHeldTaskState(taskId) { DigitalCoreTaskState.Loaded(checked) }
        if (synced) {
            lastRevalidatedTaskId = taskId
            lastRevalidatedAtEpochMs = nowEpochMs()
        }
        return if (synced) DigitalCoreTaskCheckResult.CurrentTask else DigitalCoreTaskCheckResult.NoCurrentTask
    }

    // The API call runs first. If it throws, the local state and the throttle stay unchanged.
    override suspend fun setState(taskId: String, newState: TaskState) {
        val sap = currentSap()
            ?: error("digital core setState without a store context")
        // The state name is sent in lower case.
        api.setTaskState(sapId = sap, taskId = taskId, stateCode = newState.name.lowercase())
        // A local transition changes the server state, so the revalidation throttle no longer applies.
        resetLastRevalidatedTask()
        // Loaded(task) with a matching taskId gets the new state; any other state is kept.
        // compareAndSet so a concurrent update is not overwritten.
        while (true) {
            val current = _state.value
            val next = when {
                current is DigitalCoreTaskState.Loaded && current.task.id == taskId ->
                    DigitalCoreTaskState.Loaded(current.task.copy(state = newState))
                else -> current
            }
            // compareAndSet also succeeds when next equals current, so an unrelated state ends the
            // loop unchanged.
            if (_state.compareAndSet(current, next)) break
        }
    }

    override suspend fun clearAfterFinish() {
        resetLastRevalidatedTask()
        // Searching or Idle depending on the acceptance status.
        _state.value = stateAfterFinish()
    }

    private suspend fun loadInitial() {
        try {
            val status = acceptanceRepository.getStatus()
            // Restore the current task if a store is bound.
            val initialSap = currentSap()
            val initialTask = if (initialSap != null) loadDigitalCoreTask(initialSap) else null
            _state.value = when {
                initialTask != null -> DigitalCoreTaskState.Loaded(initialTask)
                // Acceptance is ACTIVE but no store is bound: Error with no cause, which the actor
                // retries after its back-off.
                status == TaskAcceptanceStatus.ACTIVE && initialSap == null -> DigitalCoreTaskState.Error(cause = null)
                status == TaskAcceptanceStatus.ACTIVE -> DigitalCoreTaskState.Searching
                else -> DigitalCoreTaskState.Idle
            }
        } catch (c: CancellationException) {
            // Cancellation must propagate so that cancelAndJoin in stop() can finish the actor.
            throw c
        } catch (t: Throwable) {
            logger.e(t) { "digital core initial load failed" }
            _state.value = DigitalCoreTaskState.Error(t)
            // A failing tracker must not escape the catch block and end the caller.
            runCatching { errorTracker.sendError(t) }
        }
    }

    private suspend fun loadDigitalCoreTask(
        sap: String,
        taskId: String? = null,
    ): DigitalCoreTask? {
        val response = api.getDigitalCoreTasks(sap)
        // With taskId null the first item is taken. An empty list or no matching id gives null.
        val task = response.items.firstOrNull { taskId == null || it.id == taskId }
            ?.let(DigitalCoreTaskMapper::toDomain)
            ?: return null
        logger.i {
            "digital core task received: id=${task.id}, state=${task.state}, " +
                "startAtEpochMs=${task.startAtEpochMs}, deadlineEpochMs=${task.deadlineEpochMs}, " +
                "requestedTaskId=$taskId"
        }
        return task
    }

    private suspend fun observeAcceptanceToggle() {
        acceptanceRepository.observeStatus().collect { status ->
            if (status != TaskAcceptanceStatus.ACTIVE) {
                while (true) {
                    val current = _state.value
                    // A held task stays; anything else falls back to Idle.
                    val next = if (current.heldTaskOrNull() == null) DigitalCoreTaskState.Idle else current
                    if (_state.compareAndSet(current, next)) break
                }
            } else {
                while (true) {
                    val current = _state.value
                    val isActiveAlready = current is DigitalCoreTaskState.Loaded ||
                        current is DigitalCoreTaskState.CheckingStatus ||
                        current == DigitalCoreTaskState.Searching
                    // Error and Idle become Searching; Loaded, CheckingStatus and Searching are
                    // left as they are.
                    if (isActiveAlready) break
                    if (_state.compareAndSet(current, DigitalCoreTaskState.Searching)) break
                }
            }
        }
    }

    private suspend fun runActor() {
        var attempt = 0
        while (true) {
            val current = _state.value
            // CheckingStatus: nothing to poll, wait until the state leaves it.
            if (current is DigitalCoreTaskState.CheckingStatus) {
                // Leaves only when something else moves the state out of CheckingStatus, for
                // example clearAfterFinish, stop or a Loaded sync. Without this wait the loop
                // would spin.
                _state.first { it !is DigitalCoreTaskState.CheckingStatus }
                continue
            }
            // Loaded: slow-poll for a replacement of the held task.
            if (current is DigitalCoreTaskState.Loaded) {
                pollHeldAssignmentOrWait()
                val resolved = _state.value
                // The held task is gone: restart the poll schedule.
                if (resolved.heldTaskOrNull() == null) attempt = 0
                continue
            }
            // Error: back off until a refresh or the timeout, then go on to the status gate.
            if (current is DigitalCoreTaskState.Error) {
                // Waits at most 15 s or until a refresh. It then falls through to the status gate,
                // which switches the state to Searching before the next fetch.
                withTimeoutOrNull(ERROR_BACKOFF_MS.milliseconds) { refreshTrigger.first() }
                attempt = 0
            }
            try {
                if (acceptanceRepository.getStatus() != TaskAcceptanceStatus.ACTIVE) {
                    // Wait until acceptance is switched on again.
                    acceptanceRepository.observeStatus().first { it == TaskAcceptanceStatus.ACTIVE }
                    attempt = 0
                }
                if (_state.value !is DigitalCoreTaskState.Searching) _state.value = DigitalCoreTaskState.Searching
                val sap = currentSap()
                if (sap == null) {
                    // The next iteration enters the Error back-off, so a missing store is
                    // rechecked about every 15 s.
                    _state.value = DigitalCoreTaskState.Error(cause = null)
                    continue
                }
                val task = loadDigitalCoreTask(sap)
                if (task != null) {
                    _state.value = DigitalCoreTaskState.Loaded(task)
                    attempt = 0
                    // The next iteration takes the Loaded branch and slow-polls.
                    continue
                }
                val delayMs = pollIntervalMillis(attempt)
                // Returns Unit when refresh() woke the loop and null on timeout. A wake-up
                // restarts the schedule at 2 s.
                val woken = withTimeoutOrNull(delayMs.milliseconds) { refreshTrigger.first() }
                attempt = if (woken != null) 0 else attempt + 1
            } catch (c: CancellationException) {
                throw c
            } catch (t: Throwable) {
                logger.e(t) { "digital core poll failed" }
                _state.value = DigitalCoreTaskState.Error(t)
                runCatching { errorTracker.sendError(t) }
            }
        }
    }

    private fun pollIntervalMillis(attempt: Int): Long {
        // Attempt 0 and 1 wait 2 s, attempt 2 waits 5 s, attempt 3 waits 10 s, and attempt 4 or
        // higher stays at 15 s because the index is capped at the last entry.
        val base = POLL_SCHEDULE_MS[attempt.coerceAtMost(POLL_SCHEDULE_MS.lastIndex)]
        // -20 %..+20 %
        val jitter = (random.nextDouble() * 2.0 - 1.0) * JITTER_FRACTION
        // For example, base 5_000 with nextDouble() = 0.75 gives jitter 0.1 and a delay of 5_500
        // ms. Any base yields a value between 0.8× and 1.2× of it.
        return (base * (1.0 + jitter)).toLong()
    }

    // A blank sap code is treated the same as no store.
    private suspend fun currentSap(): String? = storeInfoStorage.get()?.sapCode?.takeIf { it.isNotBlank() }

    private suspend fun pollHeldAssignmentOrWait() {
        val status = try {
            acceptanceRepository.getStatus()
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            logger.e(t) { "held-task overlay status gate failed" }
            // Waits up to 15 s, or less if the task is released. The held task is kept rather than
            // turned into Error.
            withTimeoutOrNull(ERROR_BACKOFF_MS.milliseconds) {
                _state.first { it.heldTaskOrNull() == null }
            }
            return
        }
        if (status != TaskAcceptanceStatus.ACTIVE) {
            // While acceptance is not ACTIVE there is no timeout: replacements are not polled
            // until the task is released.
            _state.first { it !is DigitalCoreTaskState.Loaded && it !is DigitalCoreTaskState.CheckingStatus }
            return
        }
        // A non-null result means the task was released within 15 s, so no replacement poll is
        // made.
        val released = withTimeoutOrNull(HELD_TASK_POLL_MS.milliseconds) {
            _state.first { it !is DigitalCoreTaskState.Loaded && it !is DigitalCoreTaskState.CheckingStatus }
        }
        if (released != null) return

        pollReplacementAssignment()
    }

    private suspend fun pollReplacementAssignment() {
        try {
            // Replacements are polled only from Loaded, never from CheckingStatus.
            val held = (_state.value as? DigitalCoreTaskState.Loaded)?.task ?: return
            val sap = currentSap() ?: return
            val replacement = loadDigitalCoreTask(sap) ?: return
            // A completed task or the held task itself is not a replacement.
            if (replacement.state == TaskState.COMPLETED || replacement.id == held.id) return
            logger.i { "digital core assignment replaced: previousId=${held.id}, newId=${replacement.id}" }
            // Succeeds only if the same task is still Loaded. The state may have changed while the
            // fetch ran.
            if (replaceLoadedTask(expectedId = held.id, newTask = replacement)) {
                // The revalidation throttle belonged to the previous task.
                resetLastRevalidatedTask()
            }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            // Errors are only logged: the held task and its state stay as they are.
            logger.e(t) { "digital core held-task overlay poll failed" }
        }
    }

    private suspend fun syncHeldAssignment(taskId: String): DigitalCoreTaskCheckResult {
        val held = _state.value.heldTaskOrNull()
        if (held?.id != taskId) return DigitalCoreTaskCheckResult.NoCurrentTask
        val sap = currentSap()
            ?: error("digital core syncHeldAssignment without a store context")
        // Takes the first item of the response whatever its id. If that item is not completed, it
        // replaces the held task even when its id differs, and the throttle is then keyed to the
        // new id.
        val checked = loadDigitalCoreTask(sap)
        if (checked == null || checked.state == TaskState.COMPLETED) {
            resetLastRevalidatedTask()
            return if (updateHeldTaskState(taskId) { DigitalCoreTaskState.CheckingStatus(it) }) {
                DigitalCoreTaskCheckResult.TaskCompleted
            } else {
                DigitalCoreTaskCheckResult.NoCurrentTask
            }
        }
        val synced = updateHeldTaskState(taskId) { DigitalCoreTaskState.Loaded(checked) }
        if (synced) {
            lastRevalidatedTaskId = checked.id
            lastRevalidatedAtEpochMs = nowEpochMs()
        }
        return if (synced) DigitalCoreTaskCheckResult.CurrentTask else DigitalCoreTaskCheckResult.NoCurrentTask
    }

    // For example, a task revalidated at 100_000 is skipped at 114_999 and fetched again at
    // 115_000.
    private fun isRecentlyRevalidated(taskId: String): Boolean =
        lastRevalidatedTaskId == taskId &&
            nowEpochMs() - lastRevalidatedAtEpochMs < REVALIDATE_MIN_INTERVAL_MS

    private fun resetLastRevalidatedTask() {
        lastRevalidatedTaskId = null
        lastRevalidatedAtEpochMs = 0L
    }

    private fun markCheckingStatus(taskId: String): Boolean =
        updateHeldTaskState(taskId) { DigitalCoreTaskState.CheckingStatus(it) }

    /**
     * The state after a finished task:
     * - acceptance paused → [DigitalCoreTaskState.Idle];
     * - otherwise → [DigitalCoreTaskState.Searching].
     */
    private suspend fun stateAfterFinish(): DigitalCoreTaskState =
        if (acceptanceRepository.getStatus() == TaskAcceptanceStatus.PAUSED) {
            DigitalCoreTaskState.Idle
        } else {
            DigitalCoreTaskState.Searching
        }

    // Only a Loaded task is replaced; CheckingStatus is left untouched.
    private fun replaceLoadedTask(expectedId: String, newTask: DigitalCoreTask): Boolean {
        while (true) {
            val current = _state.value
            if (current !is DigitalCoreTaskState.Loaded) return false
            if (current.task.id != expectedId) return false
            val next = DigitalCoreTaskState.Loaded(newTask)
            if (_state.compareAndSet(current, next)) return true
        }
    }

    // Applies only while Loaded or CheckingStatus holds exactly taskId. Returns false otherwise.
    private fun updateHeldTaskState(
        taskId: String,
        nextState: (DigitalCoreTask) -> DigitalCoreTaskState,
    ): Boolean {
        while (true) {
            val current = _state.value
            val held = current.heldTaskOrNull() ?: return false
            if (held.id != taskId) return false
            // nextState may run again when the compareAndSet loses a race, so it must not have
            // side effects.
            if (_state.compareAndSet(current, nextState(held))) return true
        }
    }

    private companion object {
        // Poll intervals while searching for a task; the last entry is used for all further attempts.
        val POLL_SCHEDULE_MS: LongArray = longArrayOf(2_000L, 2_000L, 5_000L, 10_000L, 15_000L)
        const val JITTER_FRACTION = 0.2

        // Slow-poll interval while a task is held.
        const val HELD_TASK_POLL_MS = 15_000L

        /**
         * Used both for the Error back-off and for a failed status check while a task is held.
         */
        const val ERROR_BACKOFF_MS = 15_000L

        const val REVALIDATE_MIN_INTERVAL_MS = 15_000L
    }
}
