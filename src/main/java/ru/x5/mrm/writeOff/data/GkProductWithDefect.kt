/*
 * Plain holder pairing a plu with a fractional quantity and a reason text.
 */
package ru.x5.mrm.writeOff.data

class GkProductWithDefect(
    val plu: String,
    val quantity: Float,
    val reason: String,
)
