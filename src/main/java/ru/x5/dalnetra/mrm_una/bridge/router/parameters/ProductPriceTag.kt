/*
 * A single price tag entry: PLU, name, optional photo URL and layout type name.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class ProductPriceTag(
    val plu: String,
    val name: String,
    val photoUrl: String?,
    val layoutTypeName: String? = null,
)
