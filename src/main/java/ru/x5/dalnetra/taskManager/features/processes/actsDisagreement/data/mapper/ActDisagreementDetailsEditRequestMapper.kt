/*
 * Builds the update request sent to the server from the edit model of an act's details. The
 * optional instant is turned into local time in the device's current zone and formatted as text,
 * and missing pallet counts and texts are replaced by defaults.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDetailsUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit

@Deprecated("")
internal object ActDisagreementDetailsEditRequestMapper {
    operator fun invoke(model: ActDisagreementDetailsEdit): ActDisagreementDetailsUpdateRequest {
        // A null dateTime gives a null receivingDateTime. Otherwise the instant is read as
        // wall-clock time in the system default zone, so the same instant yields different text on
        // devices set to different zones.
        val receivingDateTime = model.dateTime
            ?.toLocalDateTime(TimeZone.currentSystemDefault())
            ?.let {
                // This is the same format object that the details entity mapper parses
                // receivingDateTime with, so text written here can be read back there.
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it)
            }
        return ActDisagreementDetailsUpdateRequest(
            creator = model.creator,
            receivingDateTime = receivingDateTime,
            vehicleNumber = model.vehicleNumber,
            vehicleType = model.vehicleType,
            vehicleStatus = model.vehicleStatus,
            palletsPlan = model.palletsPlan ?: 0,
            palletsFact = model.palletsFact ?: 0,
            defectDescription = model.defectDescription ?: "",
            commissionDecision = model.commissionDecision ?: "",
            director = model.director,
            acceptor = model.acceptor,
            security = model.security,
            driver = model.driver
        )
    }
}
