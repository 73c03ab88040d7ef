/*
 * Defines the test tags for the write-off creation screen. Constants tag the screen's fixed
 * elements. The three functions build a tag for each document type option, reason option or reason
 * radio button by adding an item key to a shared prefix, so a test can pick one entry out of a
 * list.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.locators

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

object WriteOffCreateLocators {
    const val SCREEN = "WriteOffCreateContent_Screen"
    const val BACK_BUTTON = "WriteOffCreateContent_BackButton"
    const val CREATE_BUTTON = "WriteOffCreateContent_CreateButton"
    const val DOCUMENT_NAME_FIELD = "WriteOffCreateContent_DocumentNameField"
    const val FORM_LIST = "WriteOffCreateContent_FormList"
    const val ERROR_STATE = "WriteOffCreateContent_ErrorState"
    const val TYPE_FIELD = "WriteOffCreateContent_TypeField"
    const val TYPE_DROPDOWN = "WriteOffCreateContent_TypeDropdown"
    const val REASON_HEADER = "WriteOffCreateContent_ReasonHeader"
    const val PINNED_REASON_HEADER = "WriteOffCreateContent_PinnedReasonHeader"

    fun typeOption(type: UiWriteOffDocumentType): String {
        return "WriteOffCreateContent_TypeOption_${type.type.name}"
    }

    /**
     * The key is the reason's code, so two reasons with the same code get the same tag here and in
     * reasonRadio, and a tag lookup cannot tell them apart.
     */
    fun reasonOption(reason: UiWriteOffReason): String {
        return "WriteOffCreateContent_ReasonOption_${reason.code}"
    }

    fun reasonRadio(reason: UiWriteOffReason): String {
        return "WriteOffCreateContent_ReasonRadio_${reason.code}"
    }
}
