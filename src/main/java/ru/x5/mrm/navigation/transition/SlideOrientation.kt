/*
 * Axis along which slideTransition moves screens.
 */
package ru.x5.mrm.navigation.transition

enum class SlideOrientation {
    Horizontal,
    Vertical
}
