/*
 * Releases an incoming receipt after two pre-release checks, then marks a printable acceptance
 * document as checked in the returned release info. The veterinary binding check runs first and
 * may throw a weak or hard VSD exception. The release-warning check runs second and throws if any
 * warnings remain. releaseIncomings is called only when neither check throws.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.common.domain.replaceElementIf
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc.PrintDocType
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseInfo
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning
import ru.x5.aura.mgk.features.incomings.domain.model.exception.CheckReleaseException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.HardVSDReleaseException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.WeakVSDReleaseConfirmationException
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class ApplyExternalIncomingsPositionsUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    /**
     * @param confirmWithViolation passed to the release request to release despite violations
     */
    suspend operator fun invoke(
        receipt: Receipt,
        tn: String,
        forceVSD: Boolean = false,
        confirmWithViolation: Boolean = false,
        releaseWarning: ReceiptReleaseWarning? = null
    ): ReceiptReleaseInfo {
        checkVeterinary(receipt, tn, forceVSD)
        checkReleaseWarning(receipt, releaseWarning)
        return incomingsRepository.releaseIncomings(
            incomingId = receipt.id,
            confirmWithViolation = confirmWithViolation
        ).run {
            // Picks the first acceptance document that can be printed; when there is none, or
            // printDocs is null, the list is returned as it came.
            val itemToSetChecked = printDocs?.firstOrNull {
                it.type == PrintDocType.ACCEPTANCE && it.canBePrinted
            }

            // The predicate matches by type only, not by the specific document found, so the
            // checked copy goes wherever replaceElementIf matches an ACCEPTANCE entry.
            val newList: List<ReceiptPrintDoc>? = if (itemToSetChecked != null) {
                printDocs?.toMutableList()?.also { list ->
                    list.replaceElementIf(
                        item = itemToSetChecked.copy(isChecked = true),
                        predicate = {
                            it.type == PrintDocType.ACCEPTANCE
                        }
                    )
                } ?: printDocs
            } else printDocs

            // Only printDocs changes; every other field of the release info is kept.
            copy(printDocs = newList)
        }
    }

    private suspend fun checkVeterinary(
        receipt: Receipt,
        tn: String,
        forceArticleWithoutVetCert: Boolean,
    ) {
        // The binding check runs only when the receipt has veterinary certificates and its
        // affordances include BINDING_CHECK; otherwise nothing is checked here.
        if (receipt.veterinaryCertificates != null) {
            val affordances = receipt.affordances
            if (affordances != null && ReceiptAffordance.BINDING_CHECK in affordances) {
                val checkResult =
                    incomingsRepository.veterinaryCertificatedBindingCheck(receipt.id)
                // Fails when release is impossible, or when articles lack certificates and the
                // caller did not force. Example: canBeReleased true, two uncertified articles,
                // forceVSD false throws the weak exception; with forceVSD true it passes.
                if (checkResult.articlesWithoutVeterinaryCertificates.isNotEmpty() && !forceArticleWithoutVetCert ||
                    !checkResult.canBeReleased
                ) {
                    // A weak failure carries tn and clears on a repeat call with forceVSD true; a
                    // hard failure is thrown whatever the flag.
                    if (checkResult.canBeReleased) {
                        throw WeakVSDReleaseConfirmationException(
                            plus = checkResult.articlesWithoutVeterinaryCertificates,
                            tn = tn
                        )
                    } else {
                        throw HardVSDReleaseException(
                            plus = checkResult.articlesWithoutVeterinaryCertificates,
                        )
                    }
                }
            }
        }
    }


    private suspend fun checkReleaseWarning(
        receipt: Receipt,
        releaseWarningOrNull: ReceiptReleaseWarning?
    ) {
        // Internal receipts skip the warning check entirely.
        if (receipt.isInternal()) return

        // A warning supplied by the caller is used instead of requesting a fresh one from the
        // repository.
        val releaseWarning = releaseWarningOrNull ?: incomingsRepository.checkReleaseIncomings(receipt.id)

        // Individual warnings are checked before general ones, and each check throws, so only the
        // first non-empty kind is raised.
        if (releaseWarning.individualWarnings.isNotEmpty()) {
            val exception = CheckReleaseException.NonConfirmIndividualWarningException(
                releaseWarning = releaseWarning,
            )
            throw exception
        }

        if (releaseWarning.warnings.isNotEmpty()) {
            val exception = CheckReleaseException.NonConfirmWarningException(
                releaseWarning = releaseWarning,
            )
            throw exception
        }
    }

}
