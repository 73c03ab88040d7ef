/*
 * Turns the last message id and the user-scrolled flag into a flow of pairs and hands each
 * distinct pair to ScrollToLastMessageCollector, which decides whether to jump to the bottom. A
 * snapshotFlow never completes, so this call returns only when its coroutine is cancelled.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer

@Suppress("LongParameterList")
internal suspend fun syncScrollOnMessageChange(
    state: State<AiChatComponent.State>,
    userHasScrolled: MutableState<Boolean>,
    speechPlayer: SpeechPlayer,
    speechPlayerPaddingPx: Int,
    listState: LazyListState,
    speechCapsuleHeightPx: MutableIntState,
) {
    // snapshotFlow reruns this block when any state it read changes, and distinctUntilChanged
    // drops repeated pairs. Only the last message's id is read, so edits to message contents alone
    // emit nothing.
    snapshotFlow {
        val lastMessageId =
            state.value.messagesPaginationState.messages
                .lastOrNull()
                ?.id
        val hasUserScrolled = userHasScrolled.value
        // Speech player height is not read in this block, so a change in the player alone triggers
        // no scroll check.
        lastMessageId to hasUserScrolled
    }.distinctUntilChanged()
        .collect(
            ScrollToLastMessageCollector(
                speechPlayer = speechPlayer,
                speechPlayerPaddingPx = speechPlayerPaddingPx,
                listState = listState,
                speechCapsuleHeightPx = speechCapsuleHeightPx,
                state = state,
            ),
        )
}
