/*
 * Holds the nominal value of each denomination in coins, where a coin is one hundredth of a ruble.
 */
@file:JvmName("DenominationKt")

package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon

import com.ionspin.kotlin.bignum.decimal.BigDecimal

const val DENOMINATION5000 = 500000L
const val DENOMINATION2000 = 200000L
const val DENOMINATION1000 = 100000L
const val DENOMINATION500 = 50000L
const val DENOMINATION200 = 20000L
const val DENOMINATION100 = 10000L
const val DENOMINATION50 = 5000L
const val DENOMINATION10 = 1000L
const val DENOMINATION1C = 1L

/**
 * The divisor and multiplier used for every coin and ruble conversion.
 */
val COINS_IN_RUB = BigDecimal.fromInt(100)
