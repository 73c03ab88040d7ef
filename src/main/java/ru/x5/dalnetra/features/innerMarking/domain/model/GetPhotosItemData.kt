/*
 * Pairs a PLU with a photo URL and optional thumbnail and full-size links.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

@Deprecated("")
class GetPhotosItemData(
    val plu : String,
    val url : String,
    val thumbnail : String?,
    val fullSize : String?
)
