package ru.x5.mrm.selectors.expiration

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

// Keeps the pager in sync with the currently selected tab.
internal suspend fun ExpirationDateSelectorState.collectSelectedTab(pagerState: PagerState) = snapshotFlow { selectedTab }
    .collectLatest {
        // collectLatest cancels a running scroll when a newer tab is selected.
        pagerState.scrollPagerToTab(it)
    }
