/*
 * Nests a two-value horizontal position enum, START or END, inside an empty class.
 */
package ru.x5.una.kmp.ui.components.button

class AppRadioButtonPosition {
    enum class Horizontal {
        START,
        END
    }
}
