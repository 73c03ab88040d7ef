/*
 * Requests one page of the cluster health stores table. The SAP codes and week pass through as
 * given, and either may be null. The page and page size from the load params are repacked into a
 * PagingParams, while the sort is forwarded as a separate argument.
 */
package ru.x5.dalnetra.analytics.health.domain.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthLoadParams
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.model.PagingParams
import ru.x5.dalnetra.analytics.health.domain.repository.ClusterDataRepository

class LoadClusterHealthStoresTableUseCase(
    private val repository: ClusterDataRepository
) {
    suspend operator fun invoke(
        sapCodes: List<String>?,
        week: LocalDate?,
        params: ClusterHealthLoadParams
    ): ClusterHealthTableModel =
        repository.getClusterHealthStoresTable(
            sapCodes,
            week,
            PagingParams(params.page, params.pageSize),
            params.sort,
        )
}
