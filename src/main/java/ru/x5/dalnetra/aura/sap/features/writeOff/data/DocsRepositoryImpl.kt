/*
 * Fetches write-off documents, their details and the available statuses through WriteOffApi,
 * converting between domain and transport forms with the mapper objects. Each method is one
 * suspending API call followed by mapping, and no state is kept beyond the api reference.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.sap.features.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper.DocDetailsMapper
import ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper.DocMapper
import ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper.DocStatusMapper
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetails
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.WriteOffDoc
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.repository.DocsRepository

internal class DocsRepositoryImpl(
    private val api: WriteOffApi,
) : DocsRepository {
    /**
     * Statuses are mapped to their data form before the request, and ordering and orderDirection
     * are sent as their lowercased toString() text, so a value printing as "DESC" goes out as
     * "desc".
     */
    override suspend fun getDocList(
        sapCode: String,
        statuses: List<DocStatus>,
        query: String,
        ordering: DocSortType,
        orderDirection: SortDirection,
    ): List<WriteOffDoc> = api.getDocs(
        sapCode = sapCode,
        statuses = statuses.map { DocStatusMapper.toData(it) },
        query = query,
        ordering = ordering.toString().lowercase(),
        orderDirection = orderDirection.toString().lowercase()
    ).map(DocMapper::invoke)

    override suspend fun getDocDetails(docNumber: String): DocDetails =
        DocDetailsMapper(api.getDocsDetails(docNumber))

    /**
     * Only each status's nameEn reaches the mapper; other response fields are dropped.
     */
    override suspend fun getDocStatuses(): List<DocStatus> =
        api.getDocStatuses().map { DocStatusMapper.toDomain(it.nameEn) }
}
