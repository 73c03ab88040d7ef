/*
 * Links a product PLU and an image URL to an optional WebImage.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

data class ProductPhoto(
    val plu: String,
    val url: String,
    val photo: WebImage?
)
