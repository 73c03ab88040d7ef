/*
 * Builds the detailed view of a seal action from the server reply. It parses the creation time,
 * keeps every seal's number in order, and builds the employee name with makeLasNameWithInitials.
 */
package ru.x5.mrm.data.repository.action.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.data.api.response.SealActionDetailsResponse
import ru.x5.mrm.data.repository.action.model.DataSealActionDetails

object SealActionDetailsResponseToDataSealActionDetailsMapper : (SealActionDetailsResponse) -> DataSealActionDetails {

    /**
     * When additionalData is null, isEmptyBody becomes false and photos becomes an empty list.
     * Otherwise photos holds each photo's url in order.
     */
    override fun invoke(response: SealActionDetailsResponse) =
        DataSealActionDetails(
            id = response.id,
            accompanyingSheetNumber = response.accompanyingSheetNumber,
            date = parse(
                text = response.createdAt,
                pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ).withLocalTimeZone(),
            sealNumbers = response.seals.map { it.number },
            employeeName = response.employee.run { makeLasNameWithInitials(firstName, lastName, middleName) },
            type = response.actionType,
            isEmptyBody = response.additionalData?.isEmptyBody ?: false,
            photos = response.additionalData?.photos?.map { it.url } ?: emptyList()
        )
}
