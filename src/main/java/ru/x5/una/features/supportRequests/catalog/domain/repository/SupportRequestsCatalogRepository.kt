/*
 * Declares a suspending lookup of catalog levels below a parent id, which may be null.
 */
package ru.x5.una.features.supportRequests.catalog.domain.repository

import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel

interface SupportRequestsCatalogRepository {

    suspend fun getSupportRequestsCatalog(
        parentId: Int?
    ): List<SupportRequestsCatalogLevel>

}
