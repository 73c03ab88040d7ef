/*
 * Animates a PagerState to the page after the current one.
 */
package ru.x5.dalnetra.features.onboarding.presentation.components

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.scrollToNextPage() =
    animateScrollToPage(this.currentPage + 1)
