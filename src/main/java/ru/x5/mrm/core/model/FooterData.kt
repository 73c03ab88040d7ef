/*
 * Footer buttons plus layout flags for width and the primary button.
 */
package ru.x5.mrm.core.model

data class FooterData(
    val buttons: List<ButtonData>,
    val fillWidth: Boolean = true,
    val withoutPrimaryButton: Boolean = false
)
