/*
 * Four sides mapped to angles: right 0, bottom 90, left 180, top -90.
 */
package ru.x5.una.ui.components.chart

enum class Rebound(val value: Float) {

    TOP(-90F),
    BOTTOM(90F),
    RIGHT(0F),
    LEFT(180F)

}
