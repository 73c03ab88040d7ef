/*
 * Immutable price tag entry; the photo URL and layout type name may be absent.
 */
package ru.x5.dalnetra.features.reMain.quickActions.domain.model

data class PriceTagData(val plu: String, val name: String, val photoUrl: String?, val layoutTypeName: String? = null)
