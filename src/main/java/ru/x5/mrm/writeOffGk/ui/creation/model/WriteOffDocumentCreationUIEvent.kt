/*
 * Every user action and lifecycle signal that the creation screen sends to its view model, which
 * dispatches on the subclass. Object variants carry no data; class variants carry the selected
 * value or an error flag.
 */
package ru.x5.mrm.writeOffGk.ui.creation.model

import ru.x5.mrm.writeOffGk.domain.model.WriteOffType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffReason

sealed class WriteOffDocumentCreationUIEvent {
    object Init : WriteOffDocumentCreationUIEvent()
    object BackClick : WriteOffDocumentCreationUIEvent()
    object Retry : WriteOffDocumentCreationUIEvent()
    /**
     * Carries a UI model, which the view model matches to a loaded reason by code.
     */
    class ReasonSelected(val reason: UiWriteOffReason) : WriteOffDocumentCreationUIEvent()
    class TypeSelected(val type: WriteOffType) : WriteOffDocumentCreationUIEvent()
    class NameChanged(val name: String) : WriteOffDocumentCreationUIEvent()
    class NameFieldErrorChanged(val error: Boolean) : WriteOffDocumentCreationUIEvent()
    class TypeFieldErrorChanged(val error: Boolean) : WriteOffDocumentCreationUIEvent()
    object Create : WriteOffDocumentCreationUIEvent()
    object GkAuthSuccess : WriteOffDocumentCreationUIEvent()
}
