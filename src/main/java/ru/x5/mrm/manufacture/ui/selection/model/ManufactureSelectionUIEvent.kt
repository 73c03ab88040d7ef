/*
 * Inputs the view model reacts to. ItemClick carries an id that is matched against the loaded
 * manufacture list.
 */
package ru.x5.mrm.manufacture.ui.selection.model

sealed class ManufactureSelectionUIEvent {
    object BackClick : ManufactureSelectionUIEvent()

    object Init : ManufactureSelectionUIEvent()

    object GkAuthSuccess : ManufactureSelectionUIEvent()

    object RetryLoad : ManufactureSelectionUIEvent()

    class ItemClick(val id: Int) : ManufactureSelectionUIEvent()
}
