/*
 * Merges the catalog's data and presentation Koin modules, so loading this one module registers
 * both layers' definitions together.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog

import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.supportRequestsCatalogDataModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.supportRequestsCatalogPresentationModule

val supportRequestCatalogsModule = module {
    includes(
        supportRequestsCatalogDataModule,
        supportRequestsCatalogPresentationModule
    )
}
