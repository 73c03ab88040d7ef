/*
 * Constant names equal the string qualifiers of the Koin scopes.
 */
package ru.x5.mrm.rollcages.layout.ui

enum class Screens {
    DEPARTMENTS, ROLL_CAGE_LIST, ROLL_CAGE_DETAILS
}
