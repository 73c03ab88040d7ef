/*
 * One price tag: photoUrl may be null, and layoutTypeName defaults to null.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.domain.model

data class PriceTagData(
    val plu: String,
    val name: String,
    val photoUrl: String?,
    val layoutTypeName: String? = null,
)
