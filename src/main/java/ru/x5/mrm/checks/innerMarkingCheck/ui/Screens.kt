/*
 * Names the two screens of the inner-marking check flow.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui

enum class Screens {
    SCAN,
    PRODUCT
}
