/*
 * Names the two screens of the marking-check flow, scan and product.
 */
package ru.x5.mrm.checks.markingCheck.ui

enum class Screens {
    SCAN,
    PRODUCT,
}
