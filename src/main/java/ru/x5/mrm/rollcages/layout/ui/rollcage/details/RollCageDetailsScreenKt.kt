/*
 * Fixed string keys for list items and a highlight delay; only the delay is visible outside this
 * file.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

private const val BANNER_KEY = "banner"
internal const val DELAY_HIGHLIGHT = 300L
private const val PRODUCT_KEY_PREFIX = "product_"
private const val ROLL_CAGE_HEADER_KEY = "roll_cage_header"
