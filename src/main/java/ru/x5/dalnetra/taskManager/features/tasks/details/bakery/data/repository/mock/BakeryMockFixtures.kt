/*
 * Builds in-memory bakery fixtures: five tasks in different states with their positions, the
 * details derived from those positions, and a manually added position with its own details.
 * createState builds each task through createTask, which combines four fixed positions with
 * optional generated extras. It then recomputes totals with withRecalculatedAggregates and maps
 * every position through toDetails. Photo URLs come from the shared counter photoNumber, so the
 * URL a position gets depends on how many URLs were built before it, including those from earlier
 * createState calls.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.mock

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryCompletionMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionAddedMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryPeriod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

internal object BakeryMockFixtures {
    const val NEW_TASK_ID = "bakery-mock-new"
    const val IN_PROGRESS_TASK_ID = "bakery-mock-progress"
    const val BLOCKED_TASK_ID = "bakery-mock-blocked"
    const val COMPLETED_TASK_ID = "bakery-mock-completed"
    const val EMPTY_TASK_ID = "bakery-mock-empty"
    /**
     * plu and rawMaterialPlu of the manually added position; the plu is also part of its id.
     */
    const val ADD_POSITION_PLU = "90000001"
    const val ADD_POSITION_CODE = "4607000000001"
    /**
     * Used as the plu of the fourth position that createPositions builds for every non-empty task.
     */
    const val ERROR_POSITION_PLU = "78035591"
    val completionDateTime = LocalDateTime(2026, 7, 1, 12, 0)
    /**
     * Index into the list in createPhotoUrl. It starts at -1 because it is incremented before use,
     * so the first URL takes index 0. It is never reset, so it keeps counting across createState
     * calls.
     */
    var photoNumber = -1

    fun createState(): BakeryMockState {
        // The new task gets 4 fixed positions plus 10 extras under each of two programs, 24 in
        // all. The in-progress, blocked and completed tasks get the 4 fixed ones, and the empty
        // task gets none.
        val tasks = listOf(
            createTask(
                id = NEW_TASK_ID,
                state = TaskState.NEW,
                factQuantities = listOf(null, null, null),
                additionalPositionsCount = 10,
            ),
            createTask(
                id = IN_PROGRESS_TASK_ID,
                state = TaskState.IN_PROGRESS,
                factQuantities = listOf(8, null, 18),
            ),
            createTask(
                id = BLOCKED_TASK_ID,
                state = TaskState.IN_PROGRESS,
                factQuantities = listOf(null, null, null),
                isBlocked = true,
            ),
            createTask(
                id = COMPLETED_TASK_ID,
                state = TaskState.COMPLETED,
                factQuantities = listOf(10, 16, 18),
                completedAt = completionDateTime,
                completionMethod = BakeryCompletionMethod.MANUAL,
            ),
            createTask(
                id = EMPTY_TASK_ID,
                state = TaskState.IN_PROGRESS,
                factQuantities = emptyList(),
            ),
        ).map(BakeryTask::withRecalculatedAggregates)
        // Details cover the positions of every task, flattened into one list that includes all 24
        // positions of the new task.
        val initialPositions = tasks.flatMap { task ->
            task.positions.map(BakeryPosition::toDetails)
        }

        return BakeryMockState(tasks = tasks, positionDetails = initialPositions)
    }

    fun createManuallyAddedPosition(taskId: String): BakeryPosition {
        // The id is built from the task id and ADD_POSITION_PLU, so two calls for the same task
        // give the same id. planQty is null, so it adds 0 to planTotal.
        return BakeryPosition(
            defrostingTime = "50",
            itemsPerBakingSheet = 3,
            id = "$taskId-position-manual-$ADD_POSITION_PLU",
            plu = ADD_POSITION_PLU,
            rawMaterialPlu = ADD_POSITION_CODE,
            name = "Круассан с шоколадом, добавленный вручную",
            thumbnailPhotoUrl = null,
            planQty = null,
            factQty = null,
            bakingOrderNo = null,
            bakingProgram = "Программа 4",
            isPromo = false,
            addedMethod = BakeryPositionAddedMethod.MANUAL,
        )
    }

    /**
     * The defrosting time is deliberately overridden, so these details show "45" while the position itself
     * keeps "50".
     */
    fun createManuallyAddedPositionDetails(position: BakeryPosition): BakeryPositionDetails {
        // Starts from toDetails, so the plan, fact and photo fields follow the position, then
        // overrides three fields; itemsPerBakingSheet becomes 12 whatever planQty is.
        return position.toDetails().copy(
            defrostingTime = "45",
            itemsPerBakingSheet = 12,
            vendorName = "Тестовый поставщик",
        )
    }

    private fun createTask(
        id: String,
        state: TaskState,
        factQuantities: List<Int?>,
        additionalPositionsCount: Int = 0,
        isBlocked: Boolean = false,
        completedAt: LocalDateTime? = null,
        completionMethod: BakeryCompletionMethod? = null,
    ): BakeryTask {
        // An empty fact list yields a task with no positions, even when additionalPositionsCount
        // is above zero; a non-empty list must have exactly three entries.
        val positions = if (factQuantities.isEmpty()) {
            emptyList()
        } else {
            // Extras are generated twice, once under the default program and once under "Программа
            // 1". The program name is part of each id, so the two batches never share an id.
            createPositions(taskId = id, factQuantities = factQuantities) +
                createAdditionalPositions(id, additionalPositionsCount) +
                createAdditionalPositions(id, additionalPositionsCount, bakingProgram = "Программа 1")
        }

        // Totals and counts start at zero or null; createState fills them in through
        // withRecalculatedAggregates.
        return BakeryTask(
            taskId = id,
            name = "План выпечки до открытия",
            description = "Подготовьте продукцию собственного производства по плану.",
            instruction = "Заполните фактическое количество для каждой позиции.",
            priority = TaskPriority.HIGH,
            state = state,
            taskAssignee = TaskAssignee(
                id = 3514050,
                label = "Тестовый сотрудник",
                position = "Пекарь",
                photoUrl = null,
            ),
            departmentName = "Пекарня",
            period = BakeryPeriod.MORNING,
            deadline = LocalDateTime(2026, 8, 28, 9, 0),
            completedAt = completedAt,
            completionMethod = completionMethod,
            notFilledReason = null,
            notFilledComment = null,
            isBlocked = isBlocked,
            factTotal = null,
            planTotal = 0,
            positionsTotalCount = 0,
            positionsFilledCount = 0,
            positions = positions,
        )
    }

    private fun createPositions(taskId: String, factQuantities: List<Int?>): List<BakeryPosition> {
        // Any other size throws IllegalArgumentException.
        require(factQuantities.size == 3)

        // Each of the first three positions calls createPhotoUrl and advances photoNumber; the
        // fourth has a fixed thumbnail and leaves the counter alone.
        return listOf(
            BakeryPosition(
                defrostingTime = "50",
                itemsPerBakingSheet = 3,
                id = "$taskId-position-donut",
                plu = "78035589",
                rawMaterialPlu = "4477031",
                name = "ПЯТЕР.КAФЕ Донат с черничной начинкой",
                thumbnailPhotoUrl = createPhotoUrl(),
                planQty = null,
                factQty = factQuantities[0],
                bakingOrderNo = 1,
                bakingProgram = "Дефрост",
                isPromo = true,
                addedMethod = BakeryPositionAddedMethod.AUTO,
            ),
            BakeryPosition(
                defrostingTime = null,
                itemsPerBakingSheet = null,
                id = "$taskId-position-croissant",
                plu = "78035590",
                rawMaterialPlu = "4477032",
                name = "Круассан классический",
                thumbnailPhotoUrl = createPhotoUrl(),
                planQty = 20,
                factQty = factQuantities[1],
                bakingOrderNo = 1,
                bakingProgram = "Дефрост",
                isPromo = false,
                addedMethod = BakeryPositionAddedMethod.AUTO,
            ),
            BakeryPosition(
                defrostingTime = null,
                itemsPerBakingSheet = 3,
                id = "$taskId-position-baguette",
                plu = "78035591",
                rawMaterialPlu = null,
                name = "Багет французский",
                thumbnailPhotoUrl = createPhotoUrl(),
                planQty = 18,
                factQty = factQuantities[2],
                bakingOrderNo = 2,
                bakingProgram = "Программа 0",
                isPromo = false,
                addedMethod = BakeryPositionAddedMethod.AUTO,
            ),
            BakeryPosition(
                defrostingTime = "50",
                itemsPerBakingSheet = 3,
                id = "$taskId-position-error",
                plu = ERROR_POSITION_PLU,
                rawMaterialPlu = null,
                name = "Свежеиспечённая ошибка при изменении количества",
                thumbnailPhotoUrl = "https://http.cat/404",
                planQty = 18,
                factQty = factQuantities[2],
                bakingOrderNo = 99,
                bakingProgram = "Программа error",
                isPromo = false,
                addedMethod = BakeryPositionAddedMethod.AUTO,
            ),
        )
    }

    private fun createAdditionalPositions(
        taskId: String,
        count: Int,
        bakingProgram: String = "Программа 2",
    ): List<BakeryPosition> {
        // createPhotoUrl is called once for the template, so every generated copy shares one
        // thumbnail URL; the empty id is always replaced below.
        val template = BakeryPosition(
            defrostingTime = "50",
            itemsPerBakingSheet = 3,
            id = "",
            plu = "78035592",
            rawMaterialPlu = "4477033",
            name = "Круассан классический",
            thumbnailPhotoUrl = createPhotoUrl(),
            planQty = 20,
            factQty = null,
            bakingOrderNo = 2,
            bakingProgram = bakingProgram,
            isPromo = false,
            addedMethod = BakeryPositionAddedMethod.AUTO,
        )

        // A count of 0 gives an empty list. For task "t" under the default program, index 0 gets
        // the id "t-Программа 2-position-additional-0".
        return (0 until count).map { index ->
            template.copy(
                id = "$taskId-$bakingProgram-position-additional-$index",
            )
        }
    }

    private fun createPhotoUrl(): String {
        val baseUrl = "https://http.cat/"
        // The three ranges give 4 + 9 + 9 = 22 entries, and the list is rebuilt on every call.
        val statusCodes = buildList {
            (100..103).mapTo(this) { "$it" }
            (200..208).mapTo(this) { "$it" }
            (300..308).mapTo(this) { "$it" }
        }
        // Taking the counter modulo 22 wraps around, so the 23rd URL built reuses the first entry.
        photoNumber++
        return baseUrl + statusCodes[photoNumber % statusCodes.size]
    }
}

private const val MOCK_POSITION_COUNT = 3

/**
 * factTotal stays null until at least one position has a fact; then missing facts count as 0.
 * Facts [3, null, 5] give total 8 and positionsFilledCount 2. A null plan adds 0 to planTotal.
 */
internal fun BakeryTask.withRecalculatedAggregates() = copy(
    factTotal = positions.takeIf { current -> current.any { position -> position.factQty != null } }?.sumOf { position ->
        position.factQty ?: 0
    },
    planTotal = positions.sumOf { position -> position.planQty ?: 0 },
    positionsTotalCount = positions.size,
    positionsFilledCount = positions.count { position -> position.factQty != null },
)

/**
 * defrostingTime is "60" only when the program name contains "Дефрост" in any letter case.
 * itemsPerBakingSheet is set only when planQty is present.
 */
internal fun BakeryPosition.toDetails() = BakeryPositionDetails(
    id = id,
    plu = plu,
    rawMaterialPlu = rawMaterialPlu,
    name = name,
    mainPhotoUrl = "https://media.example/photos/photo.jpeg",
    thumbnailPhotoUrl = thumbnailPhotoUrl,
    bakingProgram = bakingProgram,
    defrostingTime = if (bakingProgram?.contains("Дефрост", ignoreCase = true) == true) "60" else null,
    itemsPerBakingSheet = if (planQty != null) 10 else null,
    vendorName = "Тестовый поставщик",
    planQty = planQty,
    factQty = factQty,
)
