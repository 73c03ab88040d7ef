/*
 * Names four sides of a circle by angle in degrees, with right at 0 and top at -90.
 */
package ru.x5.mrm.composeUiComponents.charts

enum class Rebound(val value: Float) {
    TOP(-90f),
    BOTTOM(90f),
    RIGHT(0f),
    LEFT(180f)
}
