package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffAddCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse

/**
 * Thin wrapper over the write-off endpoints. Both paths are relative, so the host comes from how
 * privateGkHttpClient is configured.
 */
class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient,
) : WriteOffApi {

    /**
     * Добавляет в документ списания данные по коду маркировки (КИ)
     * @param documentId Идентификатор списания
     * @param cis Код упаковки в формате DataMatrix, Base64
     * @param plu PLU
     * @param defect флаг что это брак
     */
    override suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: String,
        productionDate: String
    ): WriteOffItemSearchesItemResponse {
        return privateGkHttpClient.post("api/write-offs/$documentId/add-cis") {
            // Arguments are passed by position and all are Strings, and the order here (dates
            // before defect) differs from this method's parameters. Reordering either side still
            // compiles but silently swaps values.
            setBody(
                WriteOffAddCisRequest(
                    cis,
                    plu,
                    expirationDate,
                    productionDate,
                    defect,
                )
            )
        }.body()
    }

    /**
     * Удаляет код маркировки (КИ) из позиции в документе списания
     * @param documentId Идентификатор списания
     * @param positionId Идентификатор позиции в документе списания
     * @param datamatrix Код маркировки (КИ)
     */
    override suspend fun deleteWriteOffPositionQuantityWithCis(
        documentId: Long,
        positionId: Long,
        datamatrix: String
    ): WriteOffDocumentPositionResponse {
        // The code is sent as a URL-encoded query parameter, so characters such as '+' or '/'
        // survive.
        return privateGkHttpClient.delete("api/write-offs/$documentId/positions/$positionId/delete-cis") {
            parameter("datamatrix", datamatrix)
        }.body()
    }
}
