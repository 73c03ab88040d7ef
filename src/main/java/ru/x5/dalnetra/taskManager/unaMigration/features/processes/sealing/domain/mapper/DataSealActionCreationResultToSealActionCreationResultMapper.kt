/*
 * Expands one seal action creation response into one SealActionCreationResult per entry in
 * sealStatuses. Each result repeats the response's accompanying sheet number, and an empty
 * sealStatuses gives an empty list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionCreationResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionCreationResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionStatus

internal object DataSealActionCreationResultToSealActionCreationResultMapper {

    /**
     * In detailedStatus, empty strings are dropped and the rest are numbered one per line with
     * CRLF separators, so ["a", "", "b"] becomes "1) a\r\n2) b". A null list, or one with no
     * non-empty entries, yields null.
     */
    operator fun invoke(response: DataSealActionCreationResult): List<SealActionCreationResult> =
        response.sealStatuses.map { sealStatus ->
            SealActionCreationResult(
                accompanyingSheetNumber = response.accompanyingSheetNumber,
                status = SealActionStatus.of(sealStatus.status),
                message = sealStatus.message,
                detailedStatus = sealStatus.detailedStatus
                    ?.filter(String::isNotEmpty)
                    ?.takeIf(List<String>::isNotEmpty)
                    ?.withIndex()
                    ?.joinToString(separator = "\r\n") { (index, status) -> "${index + 1}) $status" }
            )
        }
}
