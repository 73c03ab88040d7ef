/*
 * Pairs a PLU with two nullable photo links, one thumbnail and one full size.
 */
package ru.x5.mrm.photo.domain

data class ProductPhoto(
    val plu: String,
    val thumbnailUrl: String?,
    val fullSizeUrl: String?
)
