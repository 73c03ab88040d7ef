/*
 * Turns a state name into EgaisState. A name that EgaisBlockReason.getByName recognises becomes a
 * Block carrying that reason; any other name becomes Unblock.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisBlockReason
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState

internal class EgaisStateMapper : Mapper<String, EgaisState> {

    override fun map(t: String): EgaisState {
        val blockReason = EgaisBlockReason.getByName(t)
        return if (blockReason == null) EgaisState.Unblock else EgaisState.Block(blockReason)
    }
}
