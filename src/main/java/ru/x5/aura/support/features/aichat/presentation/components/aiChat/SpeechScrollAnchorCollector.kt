/*
 * Turns each speech anchor update into at most one animated scroll of the list. Ref holders shared
 * with the caller keep the previous reserved height, the previous last message id and whether any
 * anchor was seen, and each emit overwrites them before planning. The pixels the scroll actually
 * consumes feed back into the borrowed offset.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор потока [SpeechScrollAnchor]: вычисляет действие прокрутки через [planSpeechScroll],
 * исполняет его на [LazyListState] анимированной прокруткой и обновляет `borrowedScrollPx`
 * через [nextBorrowedScrollPx].
 */
internal class SpeechScrollAnchorCollector(
    private val reservedBefore: Ref.IntRef,
    private val anchorSeen: Ref.BooleanRef,
    private val lastMessageIdBefore: Ref.ObjectRef<String?>,
    private val listState: LazyListState,
    private val stateDelegate: State<AiChatComponent.State>,
    private val borrowedScrollPx: MutableState<Float>,
) : FlowCollector<SpeechScrollAnchor> {
    override suspend fun emit(anchor: SpeechScrollAnchor) {
        // On the first emission this is measured against whatever initial value the caller stored
        // in reservedBefore.
        val reservedDelta = anchor.reservedHeightPx - reservedBefore.element
        // The first anchor and a null id never count as growth; for example, ids "a" then "b" give
        // true, and "a" then "a" give false.
        val tailGrew = anchorSeen.element && anchor.lastMessageId != null &&
            anchor.lastMessageId != lastMessageIdBefore.element
        // The baselines are stored before any scrolling, so a cancelled animation does not make
        // the next anchor reuse the old values.
        reservedBefore.element = anchor.reservedHeightPx
        lastMessageIdBefore.element = anchor.lastMessageId
        anchorSeen.element = true
        val action = planSpeechScroll(
            reservedDelta = reservedDelta,
            reservedAfterPx = anchor.reservedHeightPx,
            tailGrew = tailGrew,
            lastMessageIndex = stateDelegate.value.messagesPaginationState.messages.lastIndex,
            forwardScrollLeftPx = listState.forwardScrollLeftPx(),
            canScrollForward = listState.canScrollForward,
            borrowedScrollPx = borrowedScrollPx.value,
            listAttached = anchor.listAttached,
        )
        val consumedPx = when (action) {
            is SpeechScrollAction.ScrollBy -> listState.animateScrollBy(action.px)
            is SpeechScrollAction.ScrollToItem -> {
                // Jumping to an item reports 0f as consumed, so only the reserved delta changes
                // the borrowed offset.
                listState.animateScrollToItem(action.index)
                0f
            }
            SpeechScrollAction.None -> 0f
        }
        borrowedScrollPx.value =
            nextBorrowedScrollPx(borrowedScrollPx.value, reservedDelta, consumedPx)
    }
}
