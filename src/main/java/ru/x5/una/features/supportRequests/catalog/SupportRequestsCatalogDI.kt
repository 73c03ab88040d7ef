/*
 * Groups the support-request catalog's data and presentation Koin modules into one module, so
 * registering supportRequestCatalogsModule loads both at once.
 */
package ru.x5.una.features.supportRequests.catalog

import org.koin.dsl.module
import ru.x5.una.features.supportRequests.catalog.data.supportRequestsCatalogDataModule
import ru.x5.una.features.supportRequests.catalog.presentation.supportRequestsCatalogPresentationModule

val supportRequestCatalogsModule = module(createdAtStart = false) {
    includes(
        supportRequestsCatalogDataModule,
        supportRequestsCatalogPresentationModule
    )
}
