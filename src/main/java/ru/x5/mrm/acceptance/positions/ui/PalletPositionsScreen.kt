package ru.x5.mrm.acceptance.positions.ui

/**
 * Shared prefix for position keys; every key built from it changes if it changes.
 */
private const val POSITION_KEY_PREFIX = "position_"
