/*
 * Enum of screen keys; AUTH is its only entry.
 */
package ru.x5.mrm.auth.ui

enum class Screens {
    AUTH;
}
