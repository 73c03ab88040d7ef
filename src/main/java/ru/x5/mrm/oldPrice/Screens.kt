/*
 * Defines screen identifiers for navigation; OLD_PRICE is the only value.
 */
package ru.x5.mrm.oldPrice

enum class Screens {
    OLD_PRICE
}
