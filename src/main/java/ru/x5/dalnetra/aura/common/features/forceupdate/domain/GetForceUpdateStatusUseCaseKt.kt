/*
 * Seven-day fallback postponement for when a soft update gives none.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.domain

import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.toDuration

internal val DEFAULT_POSTPONEMENT_DURATION: Duration = 7.toDuration(DurationUnit.DAYS)
