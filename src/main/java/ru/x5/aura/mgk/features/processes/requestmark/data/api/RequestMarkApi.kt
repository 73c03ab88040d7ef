/*
 * Each GK call is a suspend function, and Urls builds the relative paths that the calls are sent
 * to. Every path except markKinds grows from the private alcoholStamps root, and filterInfo in
 * turn nests under requestMarks. Paths have no leading slash, and only markPrint takes a value,
 * which becomes part of the path itself.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api

import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkKindResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkTypeResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.MarkDataMatrixResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.PrintRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkFilterInfoResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkListResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkWriteOffResponse
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter

/**
 * GK's requests for excise marks (alcohol stamps): the store's requests, the kinds and types of
 * marks, a scanned mark's data matrix, a new request, printing a mark and writing off problem
 * stamps.
 */
internal interface RequestMarkApi {

    /** Null when GK answers 204 (no requests). */
    suspend fun getRequestMarkList(filter: RequestMarkFilter): RequestMarkListResponse?

    suspend fun getMarkKinds(): List<ExciseMarkKindResponse>

    /**
     * The types offered depend on both the chosen kind and the item's article.
     */
    suspend fun getMarkTypes(kind: ExciseMarkKind, article: String): List<ExciseMarkTypeResponse>

    /**
     * The scanned string is sent together with the article it was scanned for.
     */
    suspend fun parseDataMatrix(dataMatrix: String, article: String): MarkDataMatrixResponse

    suspend fun postMarkRequest(request: ExciseMarkRequest)

    suspend fun getRequestMarkFilterInfo(): RequestMarkFilterInfoResponse

    /**
     * dataMatrix goes into the path through Urls.markPrint, while printerName is the request's
     * PrintRequest.
     */
    suspend fun postMarkPrint(dataMatrix: String, printerName: PrintRequest)

    suspend fun postProblemStampsToWriteOff(): RequestMarkWriteOffResponse

    /**
     * Gives the raw bytes found at pictureUri; no decoding happens here.
     */
    suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray

    object Urls {
        /**
         * Changing this root moves every path below except markKinds.
         */
        private fun alcoholStamps() = "api/alcohol-stamps"

        fun requestMarks() = "${alcoholStamps()}/requests"
        /**
         * Resolves to api/alcohol-stamps/requests/filter-data.
         */
        fun filterInfo() = "${requestMarks()}/filter-data"
        /**
         * Sits under its own root, api/excise-stamps, not under alcoholStamps.
         */
        fun markKinds() = "api/excise-stamps/alco/kinds"
        fun markTypes() = "${alcoholStamps()}/types"
        fun exciseStamps() = "${alcoholStamps()}/data-matrix"
        /**
         * The value is put in as it is, so for a matrix M the path is api/alcohol-stamps/M/print.
         */
        fun markPrint(dataMatrix: String) = "${alcoholStamps()}/$dataMatrix/print"
        /**
         * Resolves to api/alcohol-stamps/problem/write-off.
         */
        fun problemStampsWriteOff() = "${alcoholStamps()}/problem/write-off"
    }
}
