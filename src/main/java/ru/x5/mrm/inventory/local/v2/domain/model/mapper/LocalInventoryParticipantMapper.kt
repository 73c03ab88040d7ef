/*
 * Builds the domain participant from the data model. The state enum goes through
 * LocalInventoryParticipantStateMapper, and every other field is copied under the same name with
 * no conversion.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipant

internal object LocalInventoryParticipantMapper : (DataLocalInventoryParticipant) -> LocalInventoryParticipant {
    override fun invoke(data: DataLocalInventoryParticipant): LocalInventoryParticipant {
        return LocalInventoryParticipant(
            id = data.id,
            username = data.username,
            firstName = data.firstName,
            lastName = data.lastName,
            middleName = data.middleName,
            photo = data.photo,
            position = data.position,
            localInventoryParticipantState = data.localInventoryParticipantState
                .let { LocalInventoryParticipantStateMapper.invoke(it) }
        )
    }
}
