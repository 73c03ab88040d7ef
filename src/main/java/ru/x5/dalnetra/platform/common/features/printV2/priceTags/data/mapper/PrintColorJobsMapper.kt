/*
 * Turns the color print jobs reply into a domain result that lists unprinted items by PLU and
 * failed jobs with their error text and item ids.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.PrintColorJobsResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintFailedJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorUnprintedJob

/**
 * A null unprinted or errors list becomes an empty list, so the result never holds null; each
 * error becomes one failed job with its text and item ids.
 */
internal fun PrintColorJobsResponse.toColorPrintJobResult(): ColorPrintJobResult = ColorPrintJobResult(
    unprinted = unprinted?.map { ColorUnprintedJob(plu = it.plu) } ?: emptyList(),
    failed = errors?.map { ColorPrintFailedJob(errorMessage = it.text, idsList = it.itemIds) } ?: emptyList(),
)
