package ru.x5.dalnetra.platform.core.utils

import kotlin.math.PI

/** This angle, given in radians, in degrees: PI / 2 gives 90. */
fun Float.radiansToDegrees(): Float = this * 180f / PI.toFloat()
