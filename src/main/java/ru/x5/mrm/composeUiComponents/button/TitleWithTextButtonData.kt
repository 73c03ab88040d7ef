/*
 * Plain holder pairing a title with the text of a button.
 */
package ru.x5.mrm.composeUiComponents.button

class TitleWithTextButtonData(
    val title: String,
    val textButton: String,
)
