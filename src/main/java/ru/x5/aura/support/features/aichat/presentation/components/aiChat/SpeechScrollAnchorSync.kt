/*
 * Watches the speech player's reserved height, the last message id and whether anchoring is
 * allowed. When the reserved height grows while the last message stays the same, it moves the list
 * by up to the amount held in borrowedScrollPx and subtracts that amount. The Ref holders keep the
 * previous emission's values between collect calls.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer

@Suppress("LongParameterList")
internal suspend fun syncSpeechScrollAnchor(
    speechPlayer: SpeechPlayer,
    speechPlayerPaddingPx: Int,
    speechCapsuleHeightPx: MutableIntState,
    state: State<AiChatComponent.State>,
    listState: LazyListState,
    borrowedScrollPx: MutableState<Float>,
) {
    // Ref holders give the collect lambda mutable locals. They start at 0, null and false and mean
    // nothing until the first emission fills them.
    val reservedBefore = Ref.IntRef()
    val lastMessageIdBefore = Ref.ObjectRef<String?>()
    val anchorSeen = Ref.BooleanRef()
    snapshotFlow {
        val ui = speechPlayer.state
        SpeechScrollAnchor(
            speechReservedHeightPx(
                ui.isPlayerVisible(),
                speechCapsuleHeightPx.intValue,
                speechPlayerPaddingPx,
            ),
            state.value.messagesPaginationState.messages
                .lastOrNull()
                ?.id,
            state.value.fullTextMessage == null && !state.value.isFullscreenInput,
        )
    }.distinctUntilChanged()
        .collect {
            val (reserved, lastId, anchorAllowed) = it
            // The first emission only records a baseline, since there is no earlier height to
            // compare with.
            if (!anchorSeen.element) {
                anchorSeen.element = true
                reservedBefore.element = reserved
                lastMessageIdBefore.element = lastId
                return@collect
            }
            // The height is recorded before any early return, so each delta is measured against
            // the last height seen. For example, 0 to 120 gives 120, then 120 to 200 gives 80.
            val newReserved = reserved - reservedBefore.element
            reservedBefore.element = reserved
            // A new last message resets the id baseline and skips this emission, so height growth
            // that arrives together with a new message is not returned.
            if (lastId != lastMessageIdBefore.element) {
                lastMessageIdBefore.element = lastId
                return@collect
            }
            // Anchoring is off while a full-text message is shown or fullscreen input is open. The
            // height change has already been absorbed into the baseline.
            if (!anchorAllowed) {
                return@collect
            }
            // A height that shrinks or stays the same returns nothing.
            if (newReserved <= 0) {
                return@collect
            }
            // Skips while the user is dragging toward older messages, so their gesture is not
            // overridden.
            if (listState.isScrollingUp()) {
                return@collect
            }
            // Когда место под плеер растёт, возвращаем списку ранее заимствованную прокрутку.
            val borrow = minOf(newReserved.toFloat(), borrowedScrollPx.value)
            // Float.MIN_VALUE is the smallest positive float, so this acts as a greater-than-zero
            // test.
            if (borrow > Float.MIN_VALUE) {
                borrowedScrollPx.value -= borrow
                listState.dispatchRawDelta(borrow)
            }
        }
}

// The user is dragging the list toward older messages.
private fun LazyListState.isScrollingUp(): Boolean = isScrollInProgress && lastScrolledBackward
