/*
 * Price tag with a PLU and a name; the photo URL and layout type may be null.
 */
package ru.x5.mrm.home.data.model

class PriceTagData(
    val plu: String,
    val name: String,
    val photoUrl: String?,
    val layoutTypeName: String? = null
)
