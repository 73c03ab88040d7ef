/*
 * Converts an employee status response into a local inventory participant, copying the personal
 * fields unchanged and turning the status text into a participant state enum.
 */
package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.data.model.api.backend.LocalInventoryEmployeeStatusResponse

internal object DataLocalInventoryParticipantMapper :
    (LocalInventoryEmployeeStatusResponse) -> DataLocalInventoryParticipant {

    override fun invoke(response: LocalInventoryEmployeeStatusResponse): DataLocalInventoryParticipant {
        // The status is passed straight to DataLocalInventoryParticipantStateMapper, so an
        // unrecognized value yields UNKNOWN instead of failing.
        return DataLocalInventoryParticipant(
            id = response.id,
            username = response.username,
            firstName = response.firstName,
            lastName = response.lastName,
            middleName = response.middleName,
            photo = response.photo,
            position = response.position,
            localInventoryParticipantState = DataLocalInventoryParticipantStateMapper(response.status),
        )
    }
}
