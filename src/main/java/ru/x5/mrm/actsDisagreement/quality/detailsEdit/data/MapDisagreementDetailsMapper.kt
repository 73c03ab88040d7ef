/*
 * Builds the editable details model from a stored act, its details row and its defect ids. Header
 * values come from actEntity and editable values from actDetailsEntity. Of the defect ids, only
 * their count is kept. Because the object is a Function1, it can be passed wherever a function
 * from wrapper to model is expected.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.data

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.model.ActDisagreementDetails
import ru.x5.mrm.database.entities.wrapper.ActDisagreementDetailsWrapper

object MapDisagreementDetailsMapper :
    Function1<ActDisagreementDetailsWrapper, ActDisagreementDetails> {

    /**
     * The raw status and type values become enums through their of() factories. Supplier is read
     * from actEntity, not from the details row. Every details value is copied unchanged, nulls
     * included.
     */
    override fun invoke(entity: ActDisagreementDetailsWrapper) =
        ActDisagreementDetails(
            id = entity.actEntity.id,
            number = entity.actEntity.number,
            ttnNumber = entity.actEntity.ttnNumber,
            status = ActDisagreementStatus.of(entity.actEntity.status),
            positionType = ActPositionType.of(entity.actEntity.type),
            defectListSize = entity.defectIdList.size,
            dateTime = entity.actDetailsEntity.dateTime,
            supplier = entity.actEntity.supplier,
            palletsPlan = entity.actDetailsEntity.palletsPlan,
            palletsFact = entity.actDetailsEntity.palletsFact,
            creator = entity.actDetailsEntity.creator,
            vehicleNumber = entity.actDetailsEntity.vehicleNumber,
            vehicleType = entity.actDetailsEntity.vehicleType,
            vehicleStatus = entity.actDetailsEntity.vehicleStatus,
            commissionDecision = entity.actDetailsEntity.commissionDecision,
            defectDescription = entity.actDetailsEntity.defectDescription,
            director = entity.actDetailsEntity.director,
            acceptor = entity.actDetailsEntity.acceptor,
            security = entity.actDetailsEntity.security,
            driver = entity.actDetailsEntity.driver
        )

}
