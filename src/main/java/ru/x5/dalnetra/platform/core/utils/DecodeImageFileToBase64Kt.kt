/*
 * Declares two top-level integer constants: six million and one hundred.
 */
package ru.x5.dalnetra.platform.core.utils

const val MAX_LENGTH = 6_000_000

const val QUALITY = 100
