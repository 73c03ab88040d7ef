/*
 * Holds one product photo keyed by PLU, with a required url and optional thumbnail and full-size
 * variants.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
class PhotoItemEntity(
    val plu: String,
    val url: String,
    val thumbnail: String?,
    val fullSize: String?,
)
