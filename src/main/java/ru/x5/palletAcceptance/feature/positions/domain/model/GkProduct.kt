/*
 * Wraps a single product PLU string as a domain model.
 */
package ru.x5.palletAcceptance.feature.positions.domain.model

class GkProduct(
    val plu: String
)
