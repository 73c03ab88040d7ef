/*
 * Declares the domain contract that loads catalog levels for a parent id, which may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel

interface SupportRequestsCatalogRepository {

    suspend fun getSupportRequestsCatalog(parentId: Int?): List<SupportRequestsCatalogLevel>
}
