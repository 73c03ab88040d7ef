/*
 * Sets the time limit isEnabled allows for each Unleash evaluation.
 */
@file:JvmName("FeatureFlagsImplKt")

package ru.x5.dalnetra.aura.common.featureflags

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal val TIMEOUT_IN_SECONDS = 10.toDuration(DurationUnit.SECONDS)
