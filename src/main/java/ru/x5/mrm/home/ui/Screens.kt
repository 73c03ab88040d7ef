/*
 * Lists the three screen identifiers of the home UI.
 */
package ru.x5.mrm.home.ui

enum class Screens {
    HOME_BAR, HOME_LIST, HOME_CHOICE_STORE
}
