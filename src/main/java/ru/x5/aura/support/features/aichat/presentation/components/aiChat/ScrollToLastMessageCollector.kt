/*
 * Receives pairs of (last message id, user-has-scrolled flag) and jumps the list to its final item
 * when the user has not scrolled and no space is reserved under the speech player. Player state
 * and messages are read fresh from their holders on each emission rather than carried in the pair.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer

internal class ScrollToLastMessageCollector(
    private val speechPlayer: SpeechPlayer,
    private val speechPlayerPaddingPx: Int,
    private val listState: LazyListState,
    private val speechCapsuleHeightPx: MutableIntState,
    private val state: State<AiChatComponent.State>,
) : FlowCollector<Pair<String?, Boolean>> {

    override suspend fun emit(value: Pair<String?, Boolean>) {
        // The id in the first element is not read here. A change in it matters only because it
        // produces a new emission.
        val isScroll = value.second
        val playerUi = speechPlayer.state
        // True when speechReservedHeightPx returns a positive height, which it computes from
        // player visibility, the measured capsule height and the padding.
        val speechFollowsTheTail =
            speechReservedHeightPx(
                playerUi.isPlayerVisible(),
                speechCapsuleHeightPx.intValue,
                speechPlayerPaddingPx,
            ) > 0
        // Пока под плеер озвучки зарезервировано место, список в хвост не прокручиваем.
        if (!isScroll && !speechFollowsTheTail) {
            // The emptiness check guards lastIndex, which is -1 for an empty list.
            if (state.value.messagesPaginationState.messages
                    .isNotEmpty()
            ) {
                // scrollToItem jumps without animation and suspends until the jump is done.
                listState.scrollToItem(
                    state.value.messagesPaginationState.messages.lastIndex,
                )
            }
        }
    }
}
