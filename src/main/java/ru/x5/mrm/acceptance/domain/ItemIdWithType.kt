package ru.x5.mrm.acceptance.domain

/**
 * The id of an arrival's position and its item type, as the positions loaded for a scanned PLU give
 * them.
 */
data class ItemIdWithType(
    val id: String,
    val type: String,
)
