/*
 * Declares the suspending network calls of the verification flow: create or list documents, list a
 * document's positions, scan a barcode into a position, set a position's status and release a
 * document. Every call except creating and listing documents is addressed by the document number.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.api

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPriceDocumentResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPriceInfoResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPricePositionResponse

interface PriceTagVerificationV2Api {

    suspend fun createVerification(): VerifyPriceDocumentResponse

    suspend fun getVerifyPriceDocuments(): List<VerifyPriceDocumentResponse>

    suspend fun getVerifyPricePositions(documentNumber: String): List<VerifyPricePositionResponse>

    suspend fun verifyAndCreatePosition(documentNumber: String, barcode: String): VerifyPriceInfoResponse

    /**
     * The status travels as a raw string, while the domain side maps such strings to
     * VerificationStatus values.
     */
    suspend fun updateVerificationPosition(
        documentNumber: String,
        positionId: Long,
        verificationStatus: String
    )

    suspend fun verificationRelease(documentNumber: String)
}
