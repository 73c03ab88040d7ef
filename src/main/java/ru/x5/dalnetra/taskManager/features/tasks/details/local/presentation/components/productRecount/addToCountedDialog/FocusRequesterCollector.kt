/*
 * Ignores the sheet value it receives and, after a 50 ms pause, asks the given FocusRequester for
 * focus, once for every emitted value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.material3.SheetValue
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds

internal class FocusRequesterCollector(
    private val focusRequester: FocusRequester,
) : FlowCollector<SheetValue> {

    override suspend fun emit(value: SheetValue) {
        // The pause suspends this collector, so a cold upstream cannot deliver its next value
        // until focus has been requested.
        delay(50.milliseconds)
        focusRequester.requestFocus()
    }

}
