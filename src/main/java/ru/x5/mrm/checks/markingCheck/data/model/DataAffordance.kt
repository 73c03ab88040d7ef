/*
 * Lists the affordances a product can carry, with OTHER catching every unrecognised value.
 */
package ru.x5.mrm.checks.markingCheck.data.model

enum class DataAffordance {
    ALCOHOL_STAMP, ALCOHOL_BOX, CIS, OTHER
}
