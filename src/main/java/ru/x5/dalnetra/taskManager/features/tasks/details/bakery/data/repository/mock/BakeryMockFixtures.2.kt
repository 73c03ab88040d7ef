/*
 * Extension helpers for the mock bakery data: one rebuilds a task's totals from its positions
 * after any change, the other turns a position into a details record padded with fixed sample
 * values.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.mock

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask

private const val MOCK_POSITION_COUNT = 3

/**
 * factQtyTotal stays null until some position has a fact, then nulls count as 0, so facts 3, null,
 * 5 give 8 with factFilledCount 2.
 */
internal fun BakeryTask.withRecalculatedAggregates() = copy(
    factQtyTotal = positions.takeIf { current -> current.any { position -> position.factQty != null } }?.sumOf { position ->
        position.factQty ?: 0
    },
    planQtyTotal = positions.sumOf { position -> position.planQty ?: 0 },
    positionsCount = positions.size,
    factFilledCount = positions.count { position -> position.factQty != null },
)

/**
 * bakingTemp is set only when the program name contains that word in any case, and shelfLifeHours
 * only when planQty is known.
 */
internal fun BakeryPosition.toDetails() = BakeryPositionDetails(
    id = id,
    plu = plu,
    rawMaterialPlu = rawMaterialPlu,
    productName = name,
    photoUrl = "https://media.example/photos/photo.jpeg",
    thumbnailPhotoUrl = thumbnailPhotoUrl,
    bakingProgram = bakingProgram,
    bakingTemp = if (bakingProgram?.contains("Дефрост", ignoreCase = true) == true) "60" else null,
    shelfLifeHours = if (planQty != null) 10 else null,
    supplierName = "Тестовый поставщик",
    planQty = planQty,
    factQty = factQty,
)
