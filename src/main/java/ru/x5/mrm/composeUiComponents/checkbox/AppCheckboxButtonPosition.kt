/*
 * Declares a stateless outer class whose nested enum offers two horizontal positions, START and
 * END.
 */
package ru.x5.mrm.composeUiComponents.checkbox

class AppCheckboxButtonPosition {

    enum class Horizontal {
        START,
        END,
    }
}
