/*
 * Suspending access to write-off documents: a filtered and sorted summary list, one document's
 * details, and the list of statuses.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.repository

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetails
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.WriteOffDoc

interface DocsRepository {

    /**
     * Filter and sort inputs travel together, and none is nullable, so a caller with no search
     * text still passes a String.
     */
    suspend fun getDocList(
        sapCode: String,
        statuses: List<DocStatus>,
        query: String,
        ordering: DocSortType,
        orderDirection: SortDirection,
    ): List<WriteOffDoc>

    /**
     * Looks up the full details by the document number that appears in WriteOffDoc.number.
     */
    suspend fun getDocDetails(docNumber: String): DocDetails

    /**
     * Returns the statuses as a list, which callers can pass back into getDocList.
     */
    suspend fun getDocStatuses(): List<DocStatus>
}
