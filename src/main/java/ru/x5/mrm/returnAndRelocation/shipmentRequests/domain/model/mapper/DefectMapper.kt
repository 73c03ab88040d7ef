/*
 * Copies a data defect's code and description into a domain Defect; the object is itself a
 * function, so it can be passed to map or let.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataDefect
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.Defect

object DefectMapper : (DataDefect) -> Defect {

    override fun invoke(data: DataDefect) = Defect(
        code = data.code,
        description = data.description
    )
}
