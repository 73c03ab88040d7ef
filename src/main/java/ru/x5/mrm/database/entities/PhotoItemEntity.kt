/*
 * Links a product plu to a photo url, with optional thumbnail and full-size variants.
 */
package ru.x5.mrm.database.entities

class PhotoItemEntity(
    val plu: String,
    val url: String,
    val thumbnail: String?,
    val fullSize: String?
)
