/*
 * Declares suspending remote calls for acts of disagreement: listing, reading details and
 * positions, updating, deleting and managing attachments. Act-level calls are keyed by the act's
 * Long id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import kotlinx.io.Source

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementAttachmentResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDeleteRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementDetailsUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse

@Deprecated("")
interface ActsDisagreementApi {
    /**
     * Callers that omit positionsType and type get the fixed filter values below; the signature
     * enforces no format on creationFromDate.
     */
    suspend fun getActDisagreementList(
        statuses: List<String>,
        creationFromDate: String,
        positionsType: String = "FROV",
        type: String = "QUALITY"
    ): List<UnaMigrationActDisagreementResponse>
    suspend fun getActDisagreementDetails(id: Long): ActDisagreementDetailsResponse
    suspend fun getActDisagreementPositions(id: Long): List<ActDisagreementPositionResponse>
    suspend fun updateActDisagreementDetails(
        id: Long,
        request: ActDisagreementDetailsUpdateRequest
    )
    /**
     * Takes only the act id, so the caller does not pick the target status.
     */
    suspend fun updateActDisagreementStatus(
        id: Long
    )
    /**
     * A fresh default request is built on each call when none is passed.
     */
    suspend fun deleteActDisagreement(
        actId: Long,
        request: ActDisagreementDeleteRequest = ActDisagreementDeleteRequest()
    )
    suspend fun getActDisagreementAttachments(id: Long): List<ActDisagreementAttachmentResponse>
    /**
     * Content comes as a kotlinx.io Source with its file name and MIME type; attachmentTypeCode
     * falls back to a fixed code.
     */
    suspend fun addAttachment(
        actId: Long,
        fileName: String,
        mimeType: String,
        fileSource: Source,
        attachmentTypeCode: String = "PHOTO_REQUEST_ITEM",
    ): ActDisagreementAttachmentResponse
    suspend fun deleteAttachment(
        actId: Long,
        attachmentId: Long
    )
}
