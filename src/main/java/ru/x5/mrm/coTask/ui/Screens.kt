/*
 * Enumerates screen identifiers, of which MAIN is the only one.
 */
package ru.x5.mrm.coTask.ui

enum class Screens {
    MAIN
}
