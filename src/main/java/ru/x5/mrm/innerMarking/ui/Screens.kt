/*
 * Names the three inner marking screens, matching the Koin scope names.
 */
package ru.x5.mrm.innerMarking.ui

enum class Screens {
    RECEIPT_LIST,
    POSITION_LIST,
    MARK_BINDING
}
