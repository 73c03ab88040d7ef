/*
 * Builds the domain top task from its network response. It parses priority, state, system code and
 * the deadline, and maps the assignee only when present. It converts product responses through
 * private helpers that drop any product whose shelf status code is not recognised, so toTopTask is
 * the only entry point outside this file.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskResponse.ProductResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf

/**
 * Instant.parse throws on text that is not an ISO-8601 instant, so a malformed deadline fails the
 * whole mapping. The instant is then shown in the device's current default zone; for example,
 * 21:00 UTC becomes 00:00 of the next day in a UTC+3 zone.
 */
internal fun TopTaskResponse.toTopTask(): TopTask {
    return TopTask(
        id = id,
        priority = TaskPriority.fromString(priority),
        deadline = Instant.parse(deadline).toLocalDateTime(TimeZone.currentSystemDefault()),
        shortDescription = shortDescription,
        state = TaskState.fromString(state),
        departmentName = department,
        instruction = instruction,
        products = productResponses.toProductList(),
        taskSystemCode = TaskSystemCode.of(taskSystemCode),
        taskAssignee = assignee?.toTaskAssignee(),
        itemsBatchSize = itemsBatchSize,
    )
}

private fun ProductResponse.toProduct(): TopTask.Product? {
    // Products with an unknown shelf status are skipped
    val productStatusShelf = TopTaskProductStatusShelf.fromCode(statusShelf) ?: return null
    // Missing photos still give a Photo with both URLs null rather than no Photo. An unresolved
    // unit falls back to ST, and a missing absentInGk becomes false.
    return TopTask.Product(
        id = id,
        plu = plu,
        name = name,
        photo = TopTask.Product.Photo(
            thumbnail = photos?.thumbnail,
            fullSize = photos?.fullSize
        ),
        unit = ProductUnit.of(unit) ?: ProductUnit.ST,
        statusShelf = productStatusShelf,
        absentInGk = absentInGk ?: false,
        onDto = onDto,
        isLocalInventoryAllowed = isLocalInventoryAllowed,
    )
}

/**
 * mapNotNull keeps the input order while dropping rejected products, so the result can be shorter
 * than the response list, or empty.
 */
private fun List<ProductResponse>.toProductList() =
    mapNotNull { it.toProduct() }
