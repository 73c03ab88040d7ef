/*
 * Animates the pager to the page at the tab's enum ordinal.
 */
package ru.x5.mrm.selectors.expiration

import androidx.compose.foundation.pager.PagerState
import ru.x5.mrm.selectors.expiration.model.ExpirationDateSelectorTab

/**
 * Page order in the pager must match the declaration order of the tab enum.
 */
internal suspend fun PagerState.scrollPagerToTab(tab: ExpirationDateSelectorTab) {
    animateScrollToPage(tab.ordinal)
}
