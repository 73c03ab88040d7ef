/*
 * Keeps bakery tasks in memory and serves them through the repository interface, with artificial
 * delays and exceptions for unknown ids and disallowed states. Three maps built from the initial
 * state hold tasks by id, position details by id, and the owning task id of each position; every
 * write touches them inside one mutex, while the delays run before taking the lock. A task must go
 * from NEW through startTask to IN_PROGRESS before facts can be set, positions added or the task
 * completed, and a blocked or completed task rejects these calls as well as printing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.mock

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryCompletionMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.CompleteBakeryTaskResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.findOrAdd.FindOrAddBakeryPositionResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

private const val MOCK_NETWORK_DELAY_MS = 1_150L

private const val PRODUCT_NOT_FOUND_MESSAGE = "Товар не найден. Повторите ввод!"

private const val BLOCKED_TASK_MESSAGE =
    "Задача заблокирована: сначала завершите предыдущую задачу плана выпечки"

private fun positionNotFoundMessage(positionId: String): String = "Позиция с id=$positionId не найдена"

internal class MockBakeryTaskRepository(
    initialState: BakeryMockState = BakeryMockFixtures.createState()
) : BakeryTaskRepository {
    private val mutex = Mutex()
    private val tasksById = initialState.tasks.associateBy(BakeryTask::taskId).toMutableMap()
    private val positionDetailsById = initialState.positionDetails
        .associateBy(BakeryPositionDetails::id)
        .toMutableMap()
    /**
     * Reverse index from position id to task id, so calls given only a position id can find its
     * task; addNewPosition extends it, and a position id repeated across tasks maps to the later
     * task.
     */
    private val taskIdByPositionId = initialState.tasks
        .flatMap { task -> task.positions.map { position -> position.id to task.taskId } }
        .toMap()
        .toMutableMap()

    override suspend fun getTaskDetails(taskId: String): BakeryTask {
        // The delay runs outside the lock, so concurrent calls wait in parallel and only map
        // access is serialized.
        simulateNetwork()

        return mutex.withLock {
            findTask(taskId)
        }
    }

    override suspend fun startTask(taskId: String) {
        simulateNetwork()

        mutex.withLock {
            val task = findTask(taskId)

            ensureNotBlockedOrCompleted(task)

            // Only NEW can start; starting an IN_PROGRESS task again fails rather than being
            // ignored.
            if (task.state != TaskState.NEW) {
                throw IllegalStateException("Задача уже взята в работу")
            }

            tasksById[taskId] = task.copy(
                state = TaskState.IN_PROGRESS
            )
        }
    }

    override suspend fun printTask(taskId: String): String {
        simulateNetwork()

        mutex.withLock {
            val task = findTask(taskId)

            ensureNotBlockedOrCompleted(task)
        }

        // The checks ran under the lock, but the returned label is built from the id alone and no
        // state changes.
        return "bakery-print-$taskId"
    }

    override suspend fun getPositionDetails(
        taskId: String,
        positionId: String
    ): BakeryPositionDetails {
        simulateNetwork()

        return mutex.withLock {
            // Called only for its exception when the task id is unknown.
            findTask(taskId)

            // An unknown position yields null here, so it fails the same way as a position
            // belonging to another task.
            if (taskIdByPositionId[positionId] != taskId) {
                throw NoSuchElementException(positionNotFoundMessage(positionId))
            }

            positionDetailsById[positionId]
                ?: throw NoSuchElementException(positionNotFoundMessage(positionId))
        }
    }

    /**
     * Throws for one hard-coded PLU; its caller runs it before writing any map, so the failure
     * leaves stored state unchanged.
     */
    private fun throwIfPlu(
        position: BakeryPosition,
        errorPlu: String = "78035591"
    ): BakeryPosition {
        if (position.plu == errorPlu) {
            throw Exception("Свежеиспечённая ошибка комнатной температуры")
        }
        return position
    }

    override suspend fun updatePositionFact(
        positionId: String,
        factQty: Int
    ): BakeryPosition {
        // Validation precedes every delay, so a negative value fails at once.
        if (factQty < 0) {
            throw IllegalArgumentException(
                "Фактическое количество не может быть отрицательным"
            )
        }

        // This wait comes on top of simulateNetwork, so this method takes longer than any other
        // here.
        delay(5.seconds)

        if (factQty == 101) {
            throw ArithmeticException("не получилось")
        }

        simulateNetwork()

        return mutex.withLock {
            // The caller passes no task id, so the task is found through the reverse index.
            val taskId = taskIdByPositionId[positionId]
                ?: throw NoSuchElementException(positionNotFoundMessage(positionId))
            val task = findTask(taskId)

            ensureTaskIsEditable(task)

            val oldPosition = task.positions.firstOrNull { position ->
                position.id == positionId
            } ?: throw NoSuchElementException(positionNotFoundMessage(positionId))

            val updatedPosition = throwIfPlu(oldPosition.copy(factQty = factQty))
            // The position is replaced where it stands, keeping order, and totals are rebuilt;
            // setting 4 on the only unfilled position of three makes factFilledCount 3.
            val updatedTask = task.copy(
                positions = task.positions.map { position ->
                    if (position.id == positionId) {
                        updatedPosition
                    } else {
                        position
                    }
                }
            ).withRecalculatedAggregates()

            tasksById[taskId] = updatedTask
            // Details carry their own copy of factQty, so without this getPositionDetails would
            // keep returning the old value.
            positionDetailsById[positionId] = findPositionDetails(positionId).copy(
                factQty = factQty
            )

            updatedPosition
        }
    }

    override suspend fun addPositionByCode(
        taskId: String,
        code: String
    ): FindOrAddBakeryPositionResult {
        // Surrounding whitespace is ignored, and a blank code fails before the delay.
        val normalizedCode = code.trim()

        if (normalizedCode.isEmpty()) {
            throw IllegalArgumentException("Код товара не может быть пустым")
        }

        simulateNetwork()

        return mutex.withLock {
            val task = findTask(taskId)

            ensureTaskIsEditable(task)

            // A code matches either the product PLU or the raw-material PLU; on a match the first
            // one is returned and the task is left unchanged.
            val existingPosition = task.positions.firstOrNull { position ->
                position.plu == normalizedCode ||
                    position.rawMaterialPlu == normalizedCode
            }

            if (existingPosition != null) {
                FindOrAddBakeryPositionResult.Found(existingPosition)
            } else {
                addNewPosition(task, normalizedCode)
            }
        }
    }

    override suspend fun completeTask(
        taskId: String,
        reason: BakeryNotFilledReason?,
        comment: String?
    ): CompleteBakeryTaskResult.Completed {
        simulateNetwork()

        return mutex.withLock {
            val task = findTask(taskId)

            ensureTaskIsEditable(task)

            // Positions with a fact keep it; for the rest, planQty 12 gives 12 when no reason is
            // passed and 0 when one is, and an unknown plan gives 0.
            val completedPositions = task.positions.map { position ->
                if (position.factQty != null) {
                    position
                } else {
                    position.copy(
                        factQty = when {
                            position.planQty == null -> 0
                            reason == null -> position.planQty
                            else -> 0
                        }
                    )
                }
            }

            // completedAt comes from a fixture value rather than the clock, and reason and comment
            // are stored as given, even when null.
            val completedTask = task.copy(
                state = TaskState.COMPLETED,
                positions = completedPositions,
                completedAt = BakeryMockFixtures.completionDateTime,
                completionMethod = BakeryCompletionMethod.MANUAL,
                notFilledReason = reason,
                notFilledComment = comment
            ).withRecalculatedAggregates()

            tasksById[taskId] = completedTask

            // Every position's details receive its final fact so they agree with the completed
            // task.
            completedPositions.forEach { position ->
                positionDetailsById[position.id] = findPositionDetails(position.id).copy(
                    factQty = position.factQty
                )
            }

            CompleteBakeryTaskResult.Completed(
                taskId = taskId,
                state = completedTask.state,
                completedAt = completedTask.completedAt,
                completionMethod = completedTask.completionMethod
            )
        }
    }

    private fun addNewPosition(
        task: BakeryTask,
        code: String
    ): FindOrAddBakeryPositionResult.Added {
        // Only these two codes can create a position; any other unmatched code fails with the
        // not-found message.
        if (
            code != "4607000000001" &&
            code != "90000001"
        ) {
            throw NoSuchElementException("Товар не найден. Повторите ввод!")
        }

        // The new position is put first in the list, and all three maps get an entry so later
        // calls by its id resolve.
        val newPosition = BakeryMockFixtures.createManuallyAddedPosition(task.taskId)
        val updatedTask = task.copy(
            positions = listOf(newPosition) + task.positions
        ).withRecalculatedAggregates()

        tasksById[task.taskId] = updatedTask
        taskIdByPositionId[newPosition.id] = task.taskId
        positionDetailsById[newPosition.id] = BakeryMockFixtures
            .createManuallyAddedPositionDetails(newPosition)

        return FindOrAddBakeryPositionResult.Added(newPosition)
    }

    private fun findTask(taskId: String): BakeryTask {
        return tasksById[taskId]
            ?: throw NoSuchElementException("Bakery-задача с id=$taskId не найдена")
    }

    private fun findPositionDetails(positionId: String): BakeryPositionDetails {
        return positionDetailsById[positionId]
            ?: throw NoSuchElementException(positionNotFoundMessage(positionId))
    }

    /**
     * Blocked and completed are checked first so those cases get their own messages before the
     * IN_PROGRESS requirement.
     */
    private fun ensureTaskIsEditable(task: BakeryTask) {
        ensureNotBlockedOrCompleted(task)

        if (task.state != TaskState.IN_PROGRESS) {
            throw IllegalStateException("Сначала возьмите задачу в работу")
        }
    }

    private fun ensureNotBlockedOrCompleted(task: BakeryTask) {
        if (task.isBlocked) {
            throw IllegalStateException(
                "Задача заблокирована: сначала завершите предыдущую задачу плана выпечки"
            )
        }

        if (task.state == TaskState.COMPLETED) {
            throw IllegalStateException("Задача уже завершена")
        }
    }

    /**
     * Fixed wait of 1.15 seconds per call.
     */
    private suspend fun simulateNetwork() {
        delay(1_150L)
    }
}
