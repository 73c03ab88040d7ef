/*
 * Declares the suspending operations for price tag verification: listing and creating verification
 * documents, checking a barcode against a document, reading and updating its positions, and
 * releasing a document.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition

interface PriceTagVerificationV2Repository {
    suspend fun getVerifyPriceDocuments(): List<VerifyPriceDocument>
    suspend fun createVerification(): VerifyPriceDocument
    suspend fun verifyAndCreatePosition(
        documentNumber: String,
        barcode: String
    ): VerifyPriceInfo

    suspend fun getVerifyPricePositions(documentNumber: String): List<VerifyPricePosition>
    suspend fun verificationRelease(documentNumber: String)
    /**
     * verificationStatus is a plain String here, so any mapping from a status type happens in the
     * caller or the implementation.
     */
    suspend fun updateVerificationPosition(
        documentNumber: String,
        positionId: Long,
        verificationStatus: String,
    )
}
