/*
 * Converts a pallet-position-and-message response into its domain model by passing each position
 * to the injected position mapper and copying the message unchanged.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionAndMessageResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAndMessage

class ReclamationPalletPositionAndMessageMapper(
    private val positionMapper: ReclamationPalletPositionMapper
) : Mapper<ReclamationPalletPositionAndMessageResponse, ReclamationPalletPositionAndMessage> {

    /**
     * Positions keep their order because map walks the list in sequence, and an empty positions
     * list gives an empty domain list.
     */
    override fun map(t: ReclamationPalletPositionAndMessageResponse): ReclamationPalletPositionAndMessage =
        ReclamationPalletPositionAndMessage(
            positions = t.positions.map { positionMapper.map(it) },
            message = t.message
        )
}
