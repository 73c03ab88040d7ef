/*
 * Creates a write-off document position through the repository, turning the optional shelf-life
 * date into text first.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class CreateWriteOffDocumentPositionUseCase(private val writeOffRepository: WriteOffRepository) {
    suspend operator fun invoke(
        documentId: Long,
        plu: String,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: LocalDate?
    ): WriteOffDocumentTypedPosition {
        // A null shelf life stays null; otherwise the date is formatted with the dd_MM_yyyy
        // formatter before being sent. All other arguments, including the nullable cis, are
        // forwarded unchanged, and the repository's typed position is returned.
        val shelfLifeString = shelfLife?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }

        return writeOffRepository.createWriteOffDocumentPositions(
            documentId,
            plu,
            defect,
            cis,
            currentQuantity,
            shelfLifeString
        )
    }
}
