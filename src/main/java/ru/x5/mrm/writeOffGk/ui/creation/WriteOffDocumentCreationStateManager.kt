/*
 * Builds the UI state of the write-off creation screen and keeps the latest copy in state. Each
 * method replaces that copy with a modified one and returns it for the caller to post. Every call
 * starts from the stored state, so a validation flag set by one method survives calls to the
 * others.
 */
package ru.x5.mrm.writeOffGk.ui.creation

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffReason
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationUIState
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentMapper
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentTypeMapper
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffReasonMapper

class WriteOffDocumentCreationStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<WriteOffDocumentCreationUIState>() {
    override var state = WriteOffDocumentCreationUIState.DEFAULT_STATE

    /**
     * Localized texts, resolved lazily through the delegate on first read. The view model uses
     * them for the default document name and for the quit confirmation dialog.
     */
    val writeOff by resourceDelegate.lazyString(R.string.write_off)
    val quitWithoutSave by resourceDelegate.lazyString(R.string.question_quit_without_save)
    val allChangesWillBeDiscarded by resourceDelegate.lazyString(R.string.all_changes_will_be_discarded)
    val confirmQuit by resourceDelegate.lazyString(R.string.confirm_quit)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    fun update(
        document: WriteOffDocument,
        types: List<WriteOffDocumentType>,
        reasons: List<WriteOffReason>,
        showTypeField: Boolean,
        loadingError: Boolean = false
    ): WriteOffDocumentCreationUIState {
        // The validation flags are not passed to copy, so they keep their last values.
        // loadingError defaults to false, so any successful reload clears an earlier loading
        // error.
        state = state.copy(
            document = UiWriteOffDocumentMapper(document),
            types = types.map { UiWriteOffDocumentTypeMapper(it) }.toMutableStateList(),
            reasons = reasons.map { UiWriteOffReasonMapper(it) }.toMutableStateList(),
            showTypeField = showTypeField,
            loadingError = loadingError
        )
        return state
    }

    fun typeErrorChange(typeFieldError: Boolean): WriteOffDocumentCreationUIState {
        state = state.copy(typeFieldError = typeFieldError)
        return state
    }

    fun nameErrorChange(nameFieldError: Boolean): WriteOffDocumentCreationUIState {
        state = state.copy(nameFieldError = nameFieldError)
        return state
    }
}
