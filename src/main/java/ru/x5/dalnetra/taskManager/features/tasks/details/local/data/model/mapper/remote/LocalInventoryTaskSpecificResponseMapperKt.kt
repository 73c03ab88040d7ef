/*
 * Converts the task-specific part of a local-inventory task response into its domain model. Origin
 * and substatus strings go through the string mappers in the substatus file, with fixed fallbacks
 * when they are missing. Each product entry is converted by a private helper that parses its
 * client update time and fills a default stock amount.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryTaskSpecificResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSpecific
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask

fun LocalInventoryTaskSpecificResponse.toLocalInventoryTaskSpecific(): LocalInventoryTaskSpecific =
    LocalInventoryTaskSpecific(
        inventoryId = inventoryId,
        origin = origin?.toLocalInventoryTaskOrigin() ?: OriginTypeLITask.UNKNOWN,
        substatus = substatus?.toLocalInventoryTaskSubstatus()
            ?: LocalInventoryTaskSubstatus.NULL_STATUS,
        categoryDescription = categoryDescription,
        localInventorySpecificProducts = products.map { it.toLocalInventorySpecificProduct() },
        countFinishedFirstEmployee = countFinishedEmployees?.firstOrNull()?.toTaskAssignee()
    )

private fun LocalInventoryTaskSpecificResponse.ProductResponse.toLocalInventorySpecificProduct():
        LocalInventoryTaskSpecific.LocalInventorySpecificProduct {
    // Parses the same ISO date-time with timezone format that the request mappers write; an absent
    // value stays null.
    val updateInClientAt = updatedInClientAt
        ?.let { LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(it) }
    return LocalInventoryTaskSpecific.LocalInventorySpecificProduct(
        id = id,
        plu = plu,
        countedQuantityUnits = countedQuantityUnits,
        countedQuantityPacks = countedQuantityPackage,
        stockAmount = stockAmount ?: 0.0,
        quantityPerPackage = quantityPerPackage,
        pricePerUnit = pricePerUnit,
        updatedInClientAt = updateInClientAt,
    )
}
