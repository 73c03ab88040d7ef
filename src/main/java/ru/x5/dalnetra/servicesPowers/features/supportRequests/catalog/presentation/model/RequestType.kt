/*
 * A request choice is either the single Exploitation object or a Catalog that wraps one
 * UiSupportRequestsCatalogLevel.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface RequestType{
    data object Exploitation : RequestType
    class Catalog(val catalog: UiSupportRequestsCatalogLevel) : RequestType
}
