package ru.x5.mrm.rollcages.palletSort.rollcages.bound

/**
 * Prefix for roll cage keys; changing it changes every key built from it.
 */
private const val ROLL_CAGE_KEY_PREFIX = "roll_cage_"
