/*
 * Copies a pallet control number response's id and number one-to-one into the domain
 * PalletControlNumber, with no defaults or conversion.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletControlNumberResponse
import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber

class PalletControlNumberMapper :
    Mapper<PalletControlNumberResponse, PalletControlNumber> {
    override fun map(t: PalletControlNumberResponse) = PalletControlNumber(
        id = t.id,
        number = t.number
    )
}
