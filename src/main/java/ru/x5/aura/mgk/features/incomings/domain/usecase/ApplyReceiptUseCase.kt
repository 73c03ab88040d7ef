/*
 * Releases a receipt through the repository and pre-selects its acceptance document for printing.
 * The repository's result is returned with its print documents rebuilt so that a printable
 * acceptance document is marked as checked; without one, the list passes through as received.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.common.domain.replaceElementIf
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseInfo
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class ApplyReceiptUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    /**
     * Проводит приёмку товара
     *
     * @param receipt приёмка
     * @param needToSetViolation флаг - устанавливается ли нарушение
     * @return информация, позволяющая отобразить препринтинг
     */
    suspend operator fun invoke(
        receipt: Receipt,
        needToSetViolation: Boolean = false
    ): ReceiptReleaseInfo {
        val result = incomingsRepository.releaseIncomings(
            incomingId = receipt.id,
            confirmWithViolation = needToSetViolation
        )
        val printDocs = result.printDocs
        // This is null when printDocs is null or no acceptance document can be printed; for
        // example, a list with only a non-printable acceptance document gives null.
        val itemToSetChecked = printDocs?.firstOrNull {
            it.type == ReceiptPrintDoc.PrintDocType.ACCEPTANCE && it.canBePrinted
        }
        // A mutable copy is edited, so the repository's list is not changed; with no match, the
        // original list is kept, even if it is null.
        val newList = itemToSetChecked?.let { item ->
            printDocs.orEmpty().toMutableList().apply {
                replaceElementIf(item.copy(isChecked = true)) { it.type == ReceiptPrintDoc.PrintDocType.ACCEPTANCE }
            }
        } ?: printDocs
        return result.copy(printDocs = newList)
    }
}
