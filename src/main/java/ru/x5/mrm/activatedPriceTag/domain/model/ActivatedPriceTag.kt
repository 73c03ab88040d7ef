/*
 * Immutable value pairing an id with its items; equality compares both.
 */
package ru.x5.mrm.activatedPriceTag.domain.model

data class ActivatedPriceTag (
    val id: Long,
    val items: List<Item>
)
