/*
 * Holds one mark as a series and number pair, both required.
 */
package ru.x5.mrm.checks.markingCheck.ui.model

class UiMark(
    val series: String,
    val number: String,
)
