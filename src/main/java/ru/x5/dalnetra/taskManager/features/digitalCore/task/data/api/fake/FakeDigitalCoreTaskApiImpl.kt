/*
 * Serves one in-memory Digital Core task through DigitalCoreTaskApi, with fixed delays added to
 * each call. getDigitalCoreTasks renders the current fields into a list that holds one item, or
 * into an empty list when the injected availability check returns false. setTaskState changes
 * those same fields. Both methods touch the shared state only inside stateMutex. Completing the
 * task moves on through DEMO_TASK_CYCLE, wrapping around, and gives the next task a new id and
 * fresh timestamps; sapId and isArchived are never consulted.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.fake

import kotlin.collections.listOf
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.DigitalCoreTaskApi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.DigitalCoreTasksDetailsResponse
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.DigitalCoreTasksResponse

/** Fake Digital Core task API serving a single in-memory task that cycles through demo scenarios. */
internal class FakeDigitalCoreTaskApiImpl(
    private val scenario: FakeDigitalCoreTaskScenario = FakeDigitalCoreTaskScenario.NON_FIXED_DEADLINE,
    private val isTaskAvailable: suspend () -> Boolean = { true },
    private val nowEpochMs: () -> Long = { Clock.System.now().toEpochMilliseconds() },
) : DigitalCoreTaskApi {

    // Guards every mutable field below; the private helpers take no lock of their own, so they
    // must only be called while it is held.
    private val stateMutex = Mutex()

    // indexOf yields -1 for a scenario outside the cycle, which coerceAtLeast turns into 0
    // (FIXED_DEADLINE); the default NON_FIXED_DEADLINE starts at index 1.
    private var scenarioIndex: Int = DEMO_TASK_CYCLE.indexOf(scenario).coerceAtLeast(0)
    private var currentTaskNumber: Int = INITIAL_TASK_NUMBER
    private var currentScenario: FakeDigitalCoreTaskScenario = DEMO_TASK_CYCLE[scenarioIndex]
    // Initializers run in declaration order, so the deadline below uses this instant; creation at
    // 1_000_000 ms gives a deadline of 1_060_000 ms.
    private var taskCreatedAtEpochMs: Long = nowEpochMs()
    private var taskDeadlineEpochMs: Long = taskCreatedAtEpochMs + DEFAULT_DEADLINE_OFFSET.inWholeMilliseconds
    private var currentTaskState: String = currentScenario.initialState
    // Stays null until the current task first enters the progress state, and is reset for each new
    // task.
    private var stateChangedToProgressEpochMs: Long? = null

    override suspend fun getDigitalCoreTasks(sapId: String, isArchived: Boolean): DigitalCoreTasksResponse {
        // The delay runs outside the lock, so concurrent callers wait in parallel rather than one
        // after another.
        delay(FAKE_FETCH_DELAY_MS)

        // Availability is checked before taking the lock.
        val taskAvailable = isTaskAvailable()

        return stateMutex.withLock {
            // No task available: return an empty task list.
            if (!taskAvailable) {
                DigitalCoreTasksResponse(emptyList())
            } else {
                DigitalCoreTasksResponse(listOf(fakeListItem(currentTaskState)))
            }
        }
    }

    override suspend fun setTaskState(sapId: String, taskId: String, stateCode: String) {
        delay(FAKE_STATE_CHANGE_DELAY_MS)

        stateMutex.withLock {
            // Ignore state changes for tasks other than the current one.
            if (taskId != getCurrentTaskId()) return@withLock
            // Completing the current task moves on to the next scenario in the cycle.
            if (stateCode == COMPLETED_TASK_STATE) {
                // The completed state is never stored; the next scenario's initialState replaces
                // it at once.
                moveToNextTask()
            } else {
                currentTaskState = stateCode
                // Only the first switch to progress is recorded; leaving progress and returning
                // later keeps the original timestamp.
                if (stateCode == PROGRESS_TASK_STATE && stateChangedToProgressEpochMs == null) {
                    stateChangedToProgressEpochMs = nowEpochMs()
                }
            }
        }
    }

    /** Renders the current fake scenario as a Digital Core task item. */
    private fun fakeListItem(state: String): DigitalCoreTasksResponse.Task {
        // Timestamps are rendered as ISO-8601 strings by Instant.toString, and startAt is reported
        // five seconds before creation.
        return DigitalCoreTasksResponse.Task(
            id = getCurrentTaskId(),
            name = currentScenario.taskName,
            startAt = Instant.fromEpochMilliseconds(taskCreatedAtEpochMs - FAKE_START_AT_OFFSET.inWholeMilliseconds)
                .toString(),
            deadline = Instant.fromEpochMilliseconds(taskDeadlineEpochMs).toString(),
            state = state,
            description = currentScenario.taskDescription,
            typeCode = SIMPLE_TASK_TYPE_CODE,
            type = currentScenario.taskType,
            details = DigitalCoreTasksDetailsResponse(
                receiptDocumentNumber = FAKE_RECEIPT_DOCUMENT_NUMBER,
                palletNumber = FAKE_PALLET_NUMBER,
                isDeadlineFixed = currentScenario.isDeadlineFixed,
            ),
            timeNeedForTaskInSeconds = FAKE_TIME_NEED_FOR_TASK_IN_SECONDS,
            stateChangedToProgress = stateChangedToProgressEpochMs?.let {
                Instant.fromEpochMilliseconds(it).toString()
            },
        )
    }

    private fun moveToNextTask() {
        // The modulo wraps the index, so after index 3 the cycle restarts at FIXED_DEADLINE.
        scenarioIndex = (scenarioIndex + 1) % DEMO_TASK_CYCLE.size
        // The counter keeps growing past a wrap, so ids stay distinct; after one full cycle from
        // the start, the id is fake-digital-core-task-5.
        currentTaskNumber += 1
        currentScenario = DEMO_TASK_CYCLE[scenarioIndex]
        taskCreatedAtEpochMs = nowEpochMs()
        taskDeadlineEpochMs = taskCreatedAtEpochMs + DEFAULT_DEADLINE_OFFSET.inWholeMilliseconds
        currentTaskState = currentScenario.initialState
        stateChangedToProgressEpochMs = null
    }

    // The id is built from the counter, so once moveToNextTask runs, earlier ids no longer match
    // and setTaskState ignores them.
    private fun getCurrentTaskId(): String = "$FAKE_ID_PREFIX-$currentTaskNumber"

    private companion object {
        const val FAKE_ID_PREFIX: String = "fake-digital-core-task"
        const val INITIAL_TASK_NUMBER: Int = 1
        val FAKE_START_AT_OFFSET: Duration = 5.seconds
        val DEFAULT_DEADLINE_OFFSET: Duration = 1.minutes
        const val FAKE_FETCH_DELAY_MS: Long = 500
        const val FAKE_STATE_CHANGE_DELAY_MS: Long = 600
        const val SIMPLE_TASK_TYPE_CODE: String = "simple_task"
        const val COMPLETED_TASK_STATE: String = "completed"
        const val FAKE_RECEIPT_DOCUMENT_NUMBER: String = "J4110100139081"
        const val FAKE_PALLET_NUMBER: String = "00202607290100000001"
        const val FAKE_TIME_NEED_FOR_TASK_IN_SECONDS: Long = 1_800
        const val NEW_TASK_STATE: String = "new"
        const val PROGRESS_TASK_STATE: String = "progress"

        /**
         * The order of this list is the order in which scenarios follow one another when tasks are
         * completed.
         */
        val DEMO_TASK_CYCLE: List<FakeDigitalCoreTaskScenario> = listOf(
            FakeDigitalCoreTaskScenario.FIXED_DEADLINE,
            FakeDigitalCoreTaskScenario.NON_FIXED_DEADLINE,
            FakeDigitalCoreTaskScenario.ORDER_ASSEMBLY_FIXED_DEADLINE,
            FakeDigitalCoreTaskScenario.ORDER_ASSEMBLY_NON_FIXED_DEADLINE,
        )
    }
}
