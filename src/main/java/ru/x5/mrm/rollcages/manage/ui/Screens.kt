/*
 * Identifies the app's screens; RC_CHANGE is the only entry.
 */
package ru.x5.mrm.rollcages.manage.ui

public enum class Screens {
    RC_CHANGE
}
