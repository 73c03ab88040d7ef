/*
 * Updates one position of a write-off document through the repository. Every field passes through
 * unchanged except the shelf-life date, which is turned into text before it leaves the domain
 * layer.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class UpdateWriteOffDocumentPositionUseCase(
    private val writeOffRepository: WriteOffRepository,
) {

    /**
     * A null shelfLife is sent as null rather than formatted. A present date is rendered with
     * LocalDateTimeFormat.dd_MM_yyyy, so the repository receives a string, not a LocalDate.
     */
    suspend operator fun invoke(
        documentId: Long,
        positionId: Long,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: LocalDate?,
    ): WriteOffDocumentTypedPosition = writeOffRepository.updateWriteOffDocumentPosition(
        documentId = documentId,
        positionId = positionId,
        defect = defect,
        cis = cis,
        currentQuantity = currentQuantity,
        shelfLife = shelfLife?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
    )
}
