package ru.x5.mrm.writeOffGk.ui.editQuantity

/**
 * Задержка перед попыткой открыть клавиатуру на устройстве
 */
private const val KEYBOARD_OPEN_DELAY = 100L
