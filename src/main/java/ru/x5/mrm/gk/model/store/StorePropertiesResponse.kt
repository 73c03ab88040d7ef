/*
 * Parses store settings from JSON; the colour price-tag print flag may be null.
 */
package ru.x5.mrm.gk.model.store

import kotlinx.serialization.Serializable

@Serializable
class StorePropertiesResponse(
    val colorPriceTagPrintEnabled: Boolean?
)
