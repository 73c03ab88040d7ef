/*
 * Declares the suspending source that supplies the EbitdarPrev cluster widget as a domain model.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.repository

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterDomain

interface EbitdarPrevClusterRepository {
    suspend fun getWidget(): EbitdarPrevClusterDomain
}
