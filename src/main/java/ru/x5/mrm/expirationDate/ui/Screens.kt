/*
 * Declares two module-internal screen identifiers, MAIN and PRODUCT_INFO.
 */
package ru.x5.mrm.expirationDate.ui

internal enum class Screens {
    MAIN,
    PRODUCT_INFO,
}
