/*
 * Declares the read-only remote operations for write-off documents: a filtered, sorted document
 * list, one document's details, and the list of available document statuses.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.api

import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDetailsDto
import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDto
import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocStatusDto

interface WriteOffApi {

    suspend fun getDocs(
        sapCode: String?,
        statuses: List<String>,
        query: String?,
        ordering: String?,
        orderDirection: String?,
    ): List<DocDto>

    suspend fun getDocsDetails(docNumber: String?): DocDetailsDto

    suspend fun getDocStatuses(): List<DocStatusDto>

}
