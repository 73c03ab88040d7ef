/*
 * Copies the name, description and information of a transport violation response one to one into
 * the domain Receipt.TransportViolation, with no conversion or defaults applied.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.TransportViolationResponse
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

class TransportViolationMapper : Mapper<TransportViolationResponse, Receipt.TransportViolation> {

    override fun map(t: TransportViolationResponse): Receipt.TransportViolation = Receipt.TransportViolation(
        name = t.name,
        description = t.description,
        information = t.information
    )

}
