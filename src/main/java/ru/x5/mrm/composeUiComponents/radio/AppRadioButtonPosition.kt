/*
 * Holds only a nested enum whose two values, START and END, name the horizontal sides.
 */
package ru.x5.mrm.composeUiComponents.radio

class AppRadioButtonPosition {

    enum class Horizontal {
        START, END
    }
}
