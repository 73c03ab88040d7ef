/*
 * Builds a shared WebImage from a product photo transfer object by copying its full-size and
 * thumbnail values. Both product mappers call it once per photo.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductPhotoDto

internal object WebImageMapper {

    operator fun invoke(productPhoto: ProductPhotoDto): WebImage = with(productPhoto) {
        WebImage(
            fullSize = fullSize,
            thumbnail = thumbnail
        )
    }
}
