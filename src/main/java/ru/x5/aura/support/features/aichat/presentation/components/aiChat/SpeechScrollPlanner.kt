package ru.x5.aura.support.features.aichat.presentation.components.aiChat

/** No scroll has been borrowed yet. */
internal const val NO_BORROWED_SCROLL: Float = 0f

/**
 * Next borrowed-scroll total: a growing reservation adds what was consumed, a shrinking one gives
 * its delta back (never below zero), otherwise it stays unchanged.
 */
internal fun nextBorrowedScrollPx(borrowedScrollPx: Float, reservedDelta: Int, consumedPx: Float): Float = when {
    reservedDelta > 0 -> borrowedScrollPx + consumedPx
    // The delta is negative here, so this subtracts it; with 30 px borrowed and a delta of -50 the
    // total clamps to 0.
    reservedDelta < 0 -> (borrowedScrollPx + reservedDelta).coerceAtLeast(0f)
    else -> borrowedScrollPx
}

/**
 * How the manual-turn-taking area reacts to a reserved-length change (see [SpeechScrollAction]).
 *
 *  - **grow**: scroll forward by the delta when the forward scroll left does not exceed it.
 *  - **shrink**: give back at most what was borrowed ([borrowedScrollPx]), and only while the list
 *    can still scroll forward.
 *  - **unchanged**: if the tail grew and space is reserved, scroll to the last message.
 */
internal fun planSpeechScroll(
    reservedDelta: Int,
    reservedAfterPx: Int,
    tailGrew: Boolean,
    lastMessageIndex: Int,
    forwardScrollLeftPx: Int,
    canScrollForward: Boolean,
    borrowedScrollPx: Float,
    listAttached: Boolean,
): SpeechScrollAction = when {
    !listAttached -> SpeechScrollAction.None
    reservedDelta > 0 -> when {
        // Follows the growth only when the remaining forward scroll fits within the delta.
        forwardScrollLeftPx <= reservedDelta -> SpeechScrollAction.ScrollBy(reservedDelta.toFloat())
        else -> SpeechScrollAction.None
    }
    reservedDelta < 0 -> {
        // Never give back more than was borrowed: with 30 px borrowed and a delta of -50, this
        // scrolls by -30.
        val giveBack = minOf(borrowedScrollPx, -reservedDelta.toFloat())
        when {
            giveBack > 0f && canScrollForward -> SpeechScrollAction.ScrollBy(-giveBack)
            else -> SpeechScrollAction.None
        }
    }
    else -> when {
        // A negative index means there is no last message.
        tailGrew && reservedAfterPx > 0 && lastMessageIndex >= 0 -> SpeechScrollAction.ScrollToItem(lastMessageIndex)
        else -> SpeechScrollAction.None
    }
}
