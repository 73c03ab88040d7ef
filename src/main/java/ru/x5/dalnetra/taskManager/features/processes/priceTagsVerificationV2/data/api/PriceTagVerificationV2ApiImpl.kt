/*
 * Wraps the pricing-service price-tag verification endpoints in suspend calls over one injected
 * HttpClient. Each method sends a single request and maps the reply into a response model, except
 * the two PUT calls, which read the reply as Unit and return nothing. The endpoints cover listing
 * unreleased verification documents, creating one, verifying a scanned barcode into a new
 * position, changing a position's status and releasing a document. Paths are relative, so the host
 * comes from how the client is set up.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.UpdateVerifyPricePositionRequest
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPriceAndCreatePositionRequest
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPriceDocumentResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPriceInfoResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPricePositionResponse

class PriceTagVerificationV2ApiImpl(
    private val privateBackendHttpClient: HttpClient
) : PriceTagVerificationV2Api {
    override suspend fun getVerifyPriceDocuments() =
        privateBackendHttpClient
            .get(urlString = "pricing-service/price-tags/verifications/unreleased") {}
            .body<List<VerifyPriceDocumentResponse>>()

    override suspend fun getVerifyPricePositions(documentNumber: String) =
        privateBackendHttpClient
            .get(urlString = "pricing-service/price-tags/verifications/$documentNumber/positions") {}
            .body<List<VerifyPricePositionResponse>>()

    override suspend fun createVerification() =
        privateBackendHttpClient
            .post(urlString = "pricing-service/price-tags/verifications") {}
            .body<VerifyPriceDocumentResponse>()

    override suspend fun verifyAndCreatePosition(
        documentNumber: String,
        barcode: String
    ) = privateBackendHttpClient
        .post(urlString = "pricing-service/price-tags/verifications/verify") {
            // Arguments are positional, with the barcode first and the document number second, so
            // swapping them here would send each value in the other's field.
            setBody(VerifyPriceAndCreatePositionRequest(barcode, documentNumber))
        }
        .body<VerifyPriceInfoResponse>()


    /**
     * Returns nothing; reading the body as Unit discards whatever the server sends back.
     */
    override suspend fun verificationRelease(documentNumber: String) {
        privateBackendHttpClient
            .put(urlString = "pricing-service/price-tags/verifications/$documentNumber/release") {}
            .body<Unit>()
    }

    override suspend fun updateVerificationPosition(
        documentNumber: String,
        positionId: Long,
        verificationStatus: String
    ) {
        // The position is addressed by both the document number and its id in the path. The body
        // carries only the new status string, which is passed through without any checks.
        privateBackendHttpClient.put(urlString = "pricing-service/price-tags/verifications/$documentNumber/positions/${positionId}") {
            setBody(
                UpdateVerifyPricePositionRequest(
                    verificationStatus,
                )
            )
        }.body<Unit>()


    }
}
