/*
 * Declares the suspending source that LoadApelsinTSXClusterUseCase reads its
 * ApelsinTSXClusterDomain from.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterDomain

interface ApelsinTSXClusterRepository {
    suspend fun getWidget(): ApelsinTSXClusterDomain
}
