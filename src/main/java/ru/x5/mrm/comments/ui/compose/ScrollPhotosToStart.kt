/*
 * Suspends until the photo list jumps, without animation, to its first item.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollPhotosToStart(photosLazyListState: LazyListState) {
    photosLazyListState.scrollToItem(0)
}
