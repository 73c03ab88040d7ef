/*
 * Minimal product record; plu is required, while name and unit may be null.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product.model

class DataProduct(
    val plu: String,
    val name: String?,
    val unit: String?
)
