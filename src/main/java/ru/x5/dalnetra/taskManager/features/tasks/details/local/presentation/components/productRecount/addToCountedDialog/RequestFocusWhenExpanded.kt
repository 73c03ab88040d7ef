/*
 * Requests focus whenever the sheet becomes Expanded, by passing a snapshot flow of the sheet's
 * current value through ExpandedFilterFlow into FocusRequesterCollector.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.material3.SheetState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.platform

/**
 * После разворачивания sheet запрашивает фокус через [FocusRequester.requestFocus] <br/>
 * На iOS ничего не делает
 */
@Suppress("NOTHING_TO_INLINE")
private suspend inline fun Snapshot(sheetState: SheetState, focusRequester: FocusRequester) {
    // The platform check runs before any flow is built, so on iOS the call returns at once instead
    // of suspending.
    if (platform.type == PlatformType.IOS) return
    // snapshotFlow emits the current value first, so an already Expanded sheet gets focus right
    // away, and then again whenever it changes; it never completes, so this call suspends until
    // its coroutine is cancelled.
    snapshotFlow { sheetState.currentValue }
        .let(::ExpandedFilterFlow)
        .collect(FocusRequesterCollector(focusRequester))
}
