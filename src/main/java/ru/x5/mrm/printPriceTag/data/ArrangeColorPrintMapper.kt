package ru.x5.mrm.printPriceTag.data

import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintResponse
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJob

object ArrangeColorPrintMapper : (ArrangeColorPrintResponse) -> List<ColorPrintJob> {

    /**
     * One job per print group, in response order; each keeps its group's message.
     */
    override fun invoke(response: ArrangeColorPrintResponse): List<ColorPrintJob> = response.printGroups.map { group ->
        ColorPrintJob(
            message = group.message,
            colorPrintTypes = group.colorPrintTypes
        )
    }
}
