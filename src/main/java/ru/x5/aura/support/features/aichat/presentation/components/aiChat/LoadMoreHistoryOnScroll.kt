/*
 * Asks the component for older history once the list nears its start.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.lazy.LazyListState

// Подгружаем историю при подходе к началу списка.
internal fun loadMoreHistoryOnScroll(listState: LazyListState, component: AiChatComponent) {
    // Any first visible index from 0 through 5 posts LoadMoreHistory, and it does so again on each
    // call while the list stays near the top.
    if (listState.firstVisibleItemIndex <= 5) {
        component.postIntent(AiChatComponent.Intent.LoadMoreHistory)
    }
}
