/*
 * The single entry matches the scope name used by this feature.
 */
package ru.x5.mrm.priceTagVerification.ui

enum class Screens {
    PRICE_CHECK_LIST,
}
