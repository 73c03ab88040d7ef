/*
 * Expands one creation response into one result for each entry in its seal status list. Every
 * result repeats the response's accompanying sheet number and carries the status resolved by
 * SealActionStatus.of, the message and a numbered problem text.
 */
package ru.x5.mrm.sealing.domain.mapper

import ru.x5.mrm.data.repository.action.create.model.DataSealActionCreationResult
import ru.x5.mrm.sealing.domain.model.SealActionCreationResult
import ru.x5.mrm.sealing.domain.model.SealActionStatus

internal object DataSealActionCreationResultToSealActionCreationResultMapper :
    (DataSealActionCreationResult) -> List<SealActionCreationResult> {

    override fun invoke(response: DataSealActionCreationResult): List<SealActionCreationResult> {
        // An empty sealStatuses list gives an empty result list, so the sheet number then appears
        // in no result. A null detailedStatus passes through as null.
        return response.sealStatuses.map {
            // detailedStatus drops empty strings, is null when none remain, else numbers them from 1
            // joined by CRLF: ["a", "", "b"] gives "1) a\r\n2) b".
            SealActionCreationResult(
                accompanyingSheetNumber = response.accompanyingSheetNumber,
                status = SealActionStatus.of(it.status),
                message = it.message,
                detailedStatus = it.detailedStatus
                    ?.filter(String::isNotEmpty)
                    ?.ifEmpty { null }
                    ?.mapIndexed { index, problem -> "${index + 1}) $problem" }
                    ?.joinToString("\r\n")
            )
        }
    }

}
