/*
 * Names the price tag feature's two screens: printing and its settings.
 */
package ru.x5.mrm.printPriceTag

internal enum class Screens {
    PRINT_PRICE_TAG,
    PRINT_PRICE_TAG_SETTINGS
}
