/*
 * Declaration order differs from the display order, which ChecksFabMenu sets in its own list.
 */
package ru.x5.mrm.checks.ui

enum class ChecksFabMenuItem {
    MULTI_SCAN,
    SINGLE_SCAN,
    INNER_MARKING_CHECK,
    MARKING_CHECK,
    EXPIRATION_CALCULATOR
}
