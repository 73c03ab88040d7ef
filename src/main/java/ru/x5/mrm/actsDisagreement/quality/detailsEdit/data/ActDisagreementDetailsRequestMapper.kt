/*
 * Turns an edited act-disagreement details model into the update request body. It formats the
 * receipt time as text and fills defaults for missing pallet counts and for two free-text fields.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.data

import ru.x5.mrm.actsDisagreement.data.request.ActDisagreementDetailsUpdateRequest
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.model.ActDisagreementDetails
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.getOrDummy

object ActDisagreementDetailsRequestMapper :
    Function1<ActDisagreementDetails, ActDisagreementDetailsUpdateRequest> {

    /**
     * Uses the pattern day.month.year hour:minute:second. If get() yields null, receivingDateTime
     * is sent as null, the same as when the model has no date.
     */
    private val dateTimeFormatter = createDateFormatter("dd.MM.yyyy HH:mm:ss")

    /**
     * Id, number, ttnNumber, status, positionType, defectListSize and supplier are not sent. A
     * null pallet count is sent as 0.
     */
    override fun invoke(model: ActDisagreementDetails) =
        ActDisagreementDetailsUpdateRequest(
            creator = model.creator,
            receivingDateTime = model.dateTime?.let { dateTimeFormatter.get()?.format(it) },
            vehicleNumber = model.vehicleNumber,
            vehicleType = model.vehicleType,
            vehicleStatus = model.vehicleStatus,
            palletsPlan = model.palletsPlan ?: 0,
            palletsFact = model.palletsFact ?: 0,
            defectDescription = model.defectDescription.getOrDummy(),
            commissionDecision = model.commissionDecision.getOrDummy(),
            director = model.director,
            acceptor = model.acceptor,
            security = model.security,
            driver = model.driver
        )

}
