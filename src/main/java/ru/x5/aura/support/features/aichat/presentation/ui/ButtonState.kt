/*
 * Pairs a button's kind with the callback run on click.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

data class ButtonState(
    val buttonType: ButtonType,
    val onClick: () -> Unit,
)
