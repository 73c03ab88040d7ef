/*
 * On Android the floating Axer button is shown by default.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package io.github.evvenex

internal actual fun isAvailableFab(): Boolean = true
