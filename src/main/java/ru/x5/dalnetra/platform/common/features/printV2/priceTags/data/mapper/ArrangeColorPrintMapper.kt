/*
 * Turns an arrange-color-print reply into domain print jobs, one per print group, keeping each
 * group's message and color print types in the same order.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.ArrangeColorPrintResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJob

internal fun ArrangeColorPrintResponse.toColorPrintJobs(): List<ColorPrintJob> {
    return printGroups.map { group ->
        ColorPrintJob(
            group.message,
            group.colorPrintTypes,
        )
    }
}
