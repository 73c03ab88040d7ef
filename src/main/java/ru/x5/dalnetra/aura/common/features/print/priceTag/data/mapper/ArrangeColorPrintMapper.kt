/*
 * Turns an arrange-color-print response into domain color print jobs, one job per response print
 * group.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.ArrangeColorPrintResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob

object ArrangeColorPrintMapper {

    operator fun invoke(response: ArrangeColorPrintResponse): List<ColorPrintJob> {
        // Order of print groups is kept, each group's message and color print types are passed
        // through unchanged, and an empty printGroups list gives an empty job list.
        return response.printGroups.map {
            ColorPrintJob(
                message = it.message,
                colorPrintTypes = it.colorPrintTypes
            )
        }
    }

}
