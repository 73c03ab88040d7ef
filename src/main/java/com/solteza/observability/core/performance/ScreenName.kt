package com.solteza.observability.core.performance

/**
 * Name of a screen, stored on screen spans as screen.name and on health events as their location.
 */
data class ScreenName(val value: String)
