/*
 * Pairs a header title with a nullable decimal amount and an error flag that defaults to false.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.common

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class HeaderItem(
    val title: String,
    val amount: BigDecimal?,
    val isErrorValue: Boolean = false,
)
