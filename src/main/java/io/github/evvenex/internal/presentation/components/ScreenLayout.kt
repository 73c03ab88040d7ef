package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.evvenex.internal.domain.other.DataState

/**
 * A list screen: a title bar, then a spinner while loading, [emptyContent] for empty data, or the
 * content; [actions] float at the bottom end.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun <T> ScreenLayout(
    state: DataState<T>,
    isEmpty: (T) -> Boolean,
    label: String,
    leadingBarIcon: @Composable () -> Unit = emptyFirstSlot,
    trailingBarIcons: @Composable RowScope.() -> Unit = emptyFirstRowSlot,
    actions: @Composable () -> Unit = emptySecondSlot,
    onRefresh: () -> Unit = {},
    emptyContent: @Composable () -> Unit = emptyThirdSlot,
    content: @Composable (T) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingBarIcon()
            Text(label, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 8.dp).weight(1f))
            trailingBarIcons()
        }
        PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
            when (state) {
                is DataState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                is DataState.Success -> if (isEmpty(state.data)) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { emptyContent() }
                } else {
                    content(state.data)
                }
            }
            Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) { actions() }
        }
    }
}
