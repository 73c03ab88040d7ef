/*
 * Immutable value holder for one boolean flag, false unless set otherwise.
 */
package ru.x5.mrm.core.retailConfigProvider

data class PriceTagVerificationViewModelConfig(
    val isRepeatScan: Boolean = false
)
