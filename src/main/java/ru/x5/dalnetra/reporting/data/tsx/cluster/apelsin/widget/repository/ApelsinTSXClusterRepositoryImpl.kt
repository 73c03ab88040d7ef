package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.repository

import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.api.ApelsinTSXClusterApi
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.repository.ApelsinTSXClusterRepository

class ApelsinTSXClusterRepositoryImpl(val api: ApelsinTSXClusterApi)
    : ApelsinTSXClusterRepository {
    override suspend fun getWidget(): ApelsinTSXClusterDomain {
        return api.getWidget().toDomain()
    }
}
