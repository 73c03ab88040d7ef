/*
 * Enumerates the selection, scan and detail screens of the manufacture flow.
 */
package ru.x5.mrm.manufacture.ui

enum class Screens {
    SELECTION,
    SCAN,
    DETAIL
}
