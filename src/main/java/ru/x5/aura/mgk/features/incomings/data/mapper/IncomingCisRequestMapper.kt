/*
 * Converts a scanned CIS entry of a pallet position into the IncomingCisRequest model.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisRequest
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal class IncomingCisRequestMapper : Mapper<IncomingsPalletPosition.IncomingsCisInfo, IncomingCisRequest> {

    override fun map(t: IncomingsPalletPosition.IncomingsCisInfo): IncomingCisRequest {
        // The production date, if set, is formatted with the dd_MM_yyyy pattern. canceled is only
        // ever true or null: isCanceled = false becomes null and true stays true.
        return IncomingCisRequest(
            cis = t.cis,
            productionDate = t.productionDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
            goodsBarcode = t.goodsBarcode,
            canceled = t.isCanceled.takeIf { it },
            butchNumber = t.butchNumber
        )
    }
}
