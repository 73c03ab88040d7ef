/*
 * Produces a countdown of remaining seconds for the UI that emits every second below one hour and
 * less often above it. countdownFlow emits the starting value, waits for the interval given by
 * countdownRefreshInterval, then recomputes the remaining time against a fixed deadline until it
 * reaches zero. remainingTimeFlow maps each value through UiRemainingTimeMapper.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.extensions

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.mappers.UiRemainingTimeMapper
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.model.UiRemainingTime

private const val SECONDS_IN_HOUR = 3_600

fun Int.countdownRefreshInterval(): Duration =
    when {
        this <= 0 -> Duration.ZERO
        this < SECONDS_IN_HOUR -> 1.seconds
        // From an hour upwards, wait until the remaining time drops past the next whole hour
        else -> ((this % SECONDS_IN_HOUR + 1).seconds)
    }

fun countdownFlow(secondsLeft: Int): Flow<Int> =
    flow {
        // A fixed deadline keeps delay overruns from accumulating, and negative input is clamped
        // to zero.
        val deadline = Clock.System.now() + secondsLeft.coerceAtLeast(0).seconds
        var remainingSeconds = secondsLeft.coerceAtLeast(0)

        emit(remainingSeconds)
        // A zero or negative start emits a single 0 and completes.
        if (remainingSeconds <= 0) return@flow

        delay(remainingSeconds.countdownRefreshInterval().inWholeMilliseconds)

        while (true) {
            // The wall-clock difference is truncated to whole seconds, so a value lands on an hour
            // boundary only after it has been passed.
            remainingSeconds = (deadline - Clock.System.now()).inWholeSeconds.toInt().coerceAtLeast(0)
            emit(remainingSeconds)

            if (remainingSeconds <= 0) {
                return@flow
            }

            delay(remainingSeconds.countdownRefreshInterval().inWholeMilliseconds)
        }
    }

fun remainingTimeFlow(secondsLeft: Int): Flow<UiRemainingTime?> =
    countdownFlow(
        secondsLeft = secondsLeft,
    ).map(UiRemainingTimeMapper::invoke)
