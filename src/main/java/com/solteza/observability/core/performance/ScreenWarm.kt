package com.solteza.observability.core.performance

/**
 * Controls whether the screen has already performed relevant initialization
 * prior to its span being started.
 */
enum class ScreenWarm(val value: String) {
    /** Screen resources like data must be loaded and the screen must be drawn for the first time. */
    COLD("cold"),
    /** The screen must be drawn with data already available and without much heavy work. */
    WARM("warm"),
}
