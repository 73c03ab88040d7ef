/*
 * Wraps a single PLU string; the class is marked deprecated.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

@Deprecated("")
class ColorUnprintedJob(
    val plu: String,
)
