/*
 * Converts one act's details response into its database entity. It copies every field directly
 * except the receiving date-time, which is parsed from text.
 */
package ru.x5.mrm.actsDisagreement.data.mapper

import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementDetailsResponse
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.ActDisagreementDetailsEntity

object ActDisagreementDetailsEntityMapper :
    (ActDisagreementDetailsResponse) -> ActDisagreementDetailsEntity {

    /**
     * Created once and reused by every invoke. The text must be day.month.year followed by
     * hour:minute:second, with two digits for each part except a four-digit year.
     */
    private val dateTimeFormatter =
        createDateFormatter("dd.MM.yyyy HH:mm:ss")

    override fun invoke(
        response: ActDisagreementDetailsResponse
    ) = ActDisagreementDetailsEntity(
        id = response.id,
        dateTime = dateTimeFormatter.get()?.parse(response.receivingDateTime),
        palletsPlan = response.palletsPlan,
        palletsFact = response.palletsFact,
        vehicleNumber = response.vehicleNumber,
        vehicleStatus = response.vehicleStatus,
        vehicleType = response.vehicleType,
        commissionDecision = response.commissionDecision,
        defectDescription = response.defectDescription,
        creator = response.creator,
        director = response.director,
        acceptor = response.acceptor,
        security = response.security,
        driver = response.driver
    )

}
