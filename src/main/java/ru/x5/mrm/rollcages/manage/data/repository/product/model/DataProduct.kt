/*
 * Product description with a required plu; name, group, unit and photo fields may be null.
 */
package ru.x5.mrm.rollcages.manage.data.repository.product.model

data class DataProduct(
    val plu: String,
    val name: String?,
    val ui2Code: String?,
    val ui3: String?,
    val unit: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
)
