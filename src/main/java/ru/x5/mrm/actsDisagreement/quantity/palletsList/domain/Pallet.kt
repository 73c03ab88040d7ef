package ru.x5.mrm.actsDisagreement.quantity.palletsList.domain

/**
 * [Pallet] is a domain data model
 */
class Pallet(
    val id: Long,
    val count: Int,
    val number: String,
    val isEntrusted: Boolean
)
