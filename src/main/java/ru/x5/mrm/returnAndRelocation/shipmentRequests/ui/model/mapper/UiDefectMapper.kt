/*
 * Copies a domain Defect's code and description unchanged into a UiDefect; the object itself
 * serves as the conversion function.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.Defect
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiDefect

object UiDefectMapper : (Defect) -> UiDefect {
    override fun invoke(data: Defect): UiDefect = UiDefect(
            code = data.code,
            description = data.description
    )
}
