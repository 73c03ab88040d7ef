package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class WheelPickerState(private val firstVisibleItemIndex: Int) {

    internal val listState = LazyListState(firstVisibleItemIndex = firstVisibleItemIndex)
    internal val layoutInfo = WheelPickerLayoutInfo(listState)

    suspend fun animateScrollTo(index: Int) {
        listState.animateScrollToItem(index)
    }

    suspend fun scrollTo(index: Int) {
        listState.scrollToItem(index)
    }

    companion object {
        /**
         * Stores only the current first visible index as a single Int, so restore reads it[0] back as Int.
         * The index comes from listState rather than from the constructor.
         */
        val Saver: Saver<WheelPickerState, *> = listSaver(
            save = {
                listOf(it.listState.firstVisibleItemIndex)
            },
            restore = {
                WheelPickerState(firstVisibleItemIndex = it[0] as Int)
            }
        )
    }
}
