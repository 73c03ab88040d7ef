/*
 * Two screen identifiers, whose names match the Koin scope qualifiers.
 */
package ru.x5.mrm.mainCashBox.collection

enum class Screens {
    COLLECTION, SMALL_DENOMINATIONS
}
