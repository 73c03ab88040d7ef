/*
 * Converts the server's act details response into the database details row. The receiving date
 * text is parsed, and counts, vehicle data and names are copied directly.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDetailsResponse

@Deprecated("")
internal object ActDisagreementDetailsEntityMapper {

    operator fun invoke(response: ActDisagreementDetailsResponse): ActDisagreementDetailsEntity {
        return ActDisagreementDetailsEntity(
            id = response.id,
            dateTime = runCatching {
                // This is the same format that the edit request mapper writes. Any exception from
                // parsing is caught by runCatching and stored as a null date, so malformed text
                // loses only the date instead of failing the whole mapping.
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(response.receivingDateTime)
            }.getOrNull(),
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
}
