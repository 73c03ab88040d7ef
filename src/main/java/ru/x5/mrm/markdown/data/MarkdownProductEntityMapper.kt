package ru.x5.mrm.markdown.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.markdown.data.api.model.MarkdownProductResponse

object MarkdownProductEntityMapper : (MarkdownProductResponse) -> MarkdownProductEntity {

    /**
     * Fills only what the markdown response holds; price-check fields stay null or false until
     * MarkdownProductEntitiesMapper copies them in. The unnamed null and false bind by position to
     * the parameters after fullSizeUrl, so reordering the constructor changes what they set.
     * Missing quantityRecommended becomes 0.
     */
    override fun invoke(productMarkdownResponse: MarkdownProductResponse) =
        MarkdownProductEntity(
            id = productMarkdownResponse.id,
            plu = productMarkdownResponse.plu,
            name = productMarkdownResponse.name,
            category = productMarkdownResponse.category,
            createdAt = parse(
                productMarkdownResponse.createdAt,
                DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            merchandiseGroupUI2Id = null,
            merchandiseGroupUI2Name = null,
            thumbnailUrl = productMarkdownResponse.photos?.thumbnail,
            fullSizeUrl = productMarkdownResponse.photos?.fullSize,
            null,
            false,
            markdownType = null,
            canBeMarkedDown = false,
            unit = productMarkdownResponse.unit,
            quantityRecommended = productMarkdownResponse.quantityRecommended ?: 0F,
            onStock = null,
            regularPrice = null,
            sellingPrice = null,
            minMarkdownPrice = null,
            maxMarkdownPrice = null,
            netWeight = null,
            sizeOfAlcoholSet = null,
            mrp = null,
            isNetWeigh = false
        )
}
