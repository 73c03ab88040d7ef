package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper.autoAdaptation

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryRequest
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskAutoAdaptationDocument

internal fun TopTaskAutoAdaptationDocument.toLocalInventoryRequest(): LocalInventoryRequest {
    // The creation date takes only the calendar date of date, while the creation date-time formats the full one.
    // Each product becomes one position, so an empty product list yields an empty list.
    return LocalInventoryRequest(
        name = name,
        date = LocalDateTimeFormat.dd_MM_yyyy.format(date.date),
        dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(date),
        positions = topTaskProductAutoAdaptationList.map { it.toLocalInventoryPosition() }
    )
}
