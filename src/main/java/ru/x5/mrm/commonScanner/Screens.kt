/*
 * Enumerates two screens: single scan and the expiration calculator.
 */
package ru.x5.mrm.commonScanner

enum class Screens {
    SINGLE_SCAN,
    EXPIRATION_CALCULATOR
}
