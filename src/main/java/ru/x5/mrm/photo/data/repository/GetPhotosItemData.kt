/*
 * Carries one PLU's photo links to callers; the thumbnail and full-size links may be null.
 */
package ru.x5.mrm.photo.data.repository

class GetPhotosItemData (
    val plu: String,
    val url: String,
    val thumbnail: String?,
    val fullSize: String?,
)
