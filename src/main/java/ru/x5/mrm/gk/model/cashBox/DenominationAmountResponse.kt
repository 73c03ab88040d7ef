/*
 * Holds banknote counts per face value plus a coin sum, decoded from JSON by
 * kotlinx.serialization.
 */
package ru.x5.mrm.gk.model.cashBox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The coin sum is read from the JSON key coinsAmount; every other field uses its own name.
 */
@Serializable
@Suppress("ConstructorParameterNaming")
class DenominationAmountResponse(
    val quantity10: Int,
    val quantity50: Int,
    val quantity100: Int,
    val quantity200: Int,
    val quantity500: Int,
    val quantity1000: Int,
    val quantity2000: Int,
    val quantity5000: Int,
    @SerialName("coinsAmount") val coins: Double
)
