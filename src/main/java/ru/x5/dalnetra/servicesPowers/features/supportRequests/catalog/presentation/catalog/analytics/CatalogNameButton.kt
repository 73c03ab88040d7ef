/*
 * Marks the catalog-name button as CATALOG_NAME in catalog click analytics events.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object CatalogNameButton : Button() {
    override val name: String = "CATALOG_NAME"
}
