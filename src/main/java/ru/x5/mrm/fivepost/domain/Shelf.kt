/*
 * Holds a shelf's id, tobacco id and shelf number.
 */
package ru.x5.mrm.fivepost.domain

data class Shelf(
    val id: String,
    val tobaccoId: String,
    val shelfNo: String
)
