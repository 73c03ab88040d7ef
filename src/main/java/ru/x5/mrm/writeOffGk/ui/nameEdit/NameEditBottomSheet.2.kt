package ru.x5.mrm.writeOffGk.ui.nameEdit

private const val KEYBOARD_OPEN_DELAY = 100L
private const val NAME_MAX_SYMBOLS = 42
