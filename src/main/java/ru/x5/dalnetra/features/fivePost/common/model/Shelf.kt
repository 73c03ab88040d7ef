/*
 * Holds one shelf record as three plain strings: its own id, a tobacco id and a shelf number.
 */
package ru.x5.dalnetra.features.fivePost.common.model

data class Shelf(
    val id: String,
    val tobaccoId: String,
    val shelfNo: String
)
