/*
 * Results the stacks tab sends upward: a wrapped single-scan UI event, or a signal that the tab's
 * list gained focus.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.stacks

import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUIEvent

sealed interface StacksTabEvent {

    class UI(val uiEvent: SingleScanUIEvent) : StacksTabEvent

    object Focus : StacksTabEvent
}
