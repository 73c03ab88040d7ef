package ru.x5.mrm.basketProducts.ui.basket

/**
 * Changing this prefix changes every key built from it.
 */
private const val POSITION_KEY_PREFIX = "position_"
