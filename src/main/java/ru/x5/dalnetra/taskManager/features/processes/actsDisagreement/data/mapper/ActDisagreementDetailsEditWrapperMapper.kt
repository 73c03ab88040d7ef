/*
 * Builds the edit model of an act's details from the stored wrapper that joins the act row, its
 * details row and its defect rows. Identity, numbers, status, type and supplier come from the act
 * row, while the date, pallet counts, vehicle fields and people fields come from the details row.
 * The defect rows contribute only their count, and the wrapper's attachments are not read.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

import ru.x5.dalnetra.aura.common.database.entities.wrapper.ActDisagreementDetailsWithDefects
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus

@Deprecated("")
internal object ActDisagreementDetailsEditWrapperMapper {

    /**
     * Builds the edit model from the stored act, its details row and its defect rows.
     * defectListSize is the number of defect rows, so three stored defects give 3.
     */
    operator fun invoke(wrapper: ActDisagreementDetailsWithDefects): ActDisagreementDetailsEdit {
        // Inside this block, unqualified names such as dateTime or creator resolve to the details
        // row, while act fields are reached through wrapper.actEntity.
        with(wrapper.actDetailsEntity) {
            // Stored status and type values are turned into domain values by the of functions of
            // UnaMigrationActDisagreementStatus and ActPositionType. The stored local dateTime is
            // read in the system default zone to give an instant, and a null date stays null.
            return ActDisagreementDetailsEdit(
                id = wrapper.actEntity.id,
                number = wrapper.actEntity.number,
                ttnNumber = wrapper.actEntity.ttnNumber,
                status = UnaMigrationActDisagreementStatus.of(wrapper.actEntity.status),
                positionType = ActPositionType.Companion.of(wrapper.actEntity.type),
                defectListSize = wrapper.defectEntities.size,
                dateTime = dateTime?.toInstant(TimeZone.currentSystemDefault()),
                supplier = wrapper.actEntity.supplier,
                palletsPlan = palletsPlan,
                palletsFact = palletsFact,
                creator = creator,
                vehicleNumber = vehicleNumber,
                vehicleStatus = vehicleStatus,
                vehicleType = vehicleType,
                commissionDecision = commissionDecision,
                defectDescription = defectDescription,
                director = director,
                acceptor = acceptor,
                security = security,
                driver = driver
            )
        }
    }
}
