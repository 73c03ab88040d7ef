/*
 * Turns a single markdown API response into a database entity, copying id, plu, name, category,
 * unit and photo links, and parsing createdAt into addDate with the six-digit-fraction date-time
 * pattern that ends in a zone. When photos is null, both thumbnail and photoFullSize are null.
 */
package ru.x5.mrm.markdown.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.markdown.data.api.model.MarkdownProductResponse

/**
 * Called once per response by MarkdownProductEntitiesMapper; scannedBarcode stays null and
 * scannedBarcodeIsCisOrAlcoholStamp stays false, since neither mapper sets them.
 */
object MarkdownProductEntityMapper : (MarkdownProductResponse) -> MarkdownProductEntity {

    /**
     * Fills only what the markdown response holds; price-check fields stay null or false until
     * MarkdownProductEntitiesMapper copies them in. Missing quantityRecommended becomes 0.
     */
    override fun invoke(productMarkdownResponse: MarkdownProductResponse) =
        MarkdownProductEntity(
            id = productMarkdownResponse.id,
            plu = productMarkdownResponse.plu,
            name = productMarkdownResponse.name,
            categoryId = productMarkdownResponse.category,
            addDate = parse(
                productMarkdownResponse.createdAt,
                DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            categoryCode = null,
            categoryName = null,
            thumbnail = productMarkdownResponse.photos?.thumbnail,
            photoFullSize = productMarkdownResponse.photos?.fullSize,
            scannedBarcode = null,
            scannedBarcodeIsCisOrAlcoholStamp = false,
            markdownType = null,
            markdownAllowed = false,
            unit = productMarkdownResponse.unit,
            quantityForMarkdown = productMarkdownResponse.quantityRecommended ?: 0F,
            stock = null,
            regularPrice = null,
            sellingPrice = null,
            minMarkdownPrice = null,
            maxMarkdownPrice = null,
            weight = null,
            alcoholSetSize = null,
            minRetailPrice = null,
            notFoundInGk = false
        )
}
