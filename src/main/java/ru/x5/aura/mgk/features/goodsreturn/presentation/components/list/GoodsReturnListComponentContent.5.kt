/*
 * Shows a list of goods-return claims inside a pull-to-refresh container. It picks one of three
 * bodies from the loading flag and whether the list is empty. Each row reports its open, apply and
 * delete actions through callbacks that receive the claim id.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// The list body: skeletons while loading, the claims in a lazy column, or an
// empty state, wrapped in a pull-to-refresh container.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    claims: List<GoodsReturnClaim>,
    isArchive: Boolean,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onApply: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onOpen: (Long) -> Unit,
) {
    val refreshState = rememberPullToRefreshState()
    PullToRefreshContainer(
        onRefresh = onRefresh,
        isRefreshing = isLoading && claims.isNotEmpty(),
        state = refreshState,
        modifier = modifier,
    ) {
        // Branch order matters: loading with an empty list is checked before plain emptiness, so a
        // first load shows skeletons rather than the no-data state.
        when {
            isLoading && claims.isEmpty() -> {
                SkeletonList()
            }
            claims.isEmpty() -> {
                NoDataContent()
            }
            else -> {
                LazyColumn(
                    contentPadding = PaddingValues(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Rows are keyed by documentId, which the lazy list requires to be unique
                    // across claims; the callbacks pass claim.id instead.
                    items(items = claims, key = { it.documentId }) { claim ->
                        claim.GoodsReturnListItem(
                            modifier = Modifier.fillMaxWidth(),
                            isArchive = isArchive,
                            onOpen = { onOpen(claim.id) },
                            onApply = { onApply(claim.id) },
                            onDelete = { onDelete(claim.id) },
                        )
                    }
                }
            }
        }
    }
}
