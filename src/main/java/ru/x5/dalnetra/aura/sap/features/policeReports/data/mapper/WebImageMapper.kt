/*
 * Turns a Photos model into the common WebImage type through an invoke operator, so it can be
 * called like a function.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.Photos

/** Маппер  */
internal object WebImageMapper {
    /** Маппит продуктовое фото в стандарное WebImage  */
    operator fun invoke(productPhoto: Photos): WebImage {
        // fullSize and thumbnail are copied as they are, with no checks.
        return WebImage(
            fullSize = productPhoto.fullSize,
            thumbnail = productPhoto.thumbnail
        )
    }
}
