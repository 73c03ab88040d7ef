package ru.x5.mrm.rollcages.manage.change

/**
 * Prefix for product keys; changing it changes every key built from it.
 */
private const val PRODUCT_KEY_PREFIX = "product_"
/**
 * Kept as a Long so it can be passed where a Long delay is expected.
 */
private const val HIGHLIGHT_DELAY = 500L
