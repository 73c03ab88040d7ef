package ru.x5.mrm.rollcages.layout.ui.rollcage.list

private const val ROLL_CAGE_KEY_PREFIX = "roll_cage_"
