/*
 * Closed set of screen inputs: singleton objects for signals that carry no data, and classes for
 * inputs with a payload such as entered text, an error flag or a chosen kind id.
 */
package ru.x5.mrm.markdown.ui.restore.model

sealed class RestoreAlcoholStampUIEvent {
    /**
     * The payload is nullable, so a Load may arrive without any data.
     */
    class Load(val uiRestoreAlcoholStampData: UiRestoreAlcoholStampData?) : RestoreAlcoholStampUIEvent()
    object Ready : RestoreAlcoholStampUIEvent()
    object NotRead : RestoreAlcoholStampUIEvent()
    object GkAuthSuccess : RestoreAlcoholStampUIEvent()
    object Back : RestoreAlcoholStampUIEvent()

    class SelectedExciseStampKind(val selectedKindId: Int) : RestoreAlcoholStampUIEvent()

    object AlcoholStampClick : RestoreAlcoholStampUIEvent()

    class ChangeNumber(val number: String) : RestoreAlcoholStampUIEvent()

    class ChangeNumberError(val error: Boolean) : RestoreAlcoholStampUIEvent()

    class ChangeSeries(val series: String) : RestoreAlcoholStampUIEvent()

    class ChangeSeriesError(val error: Boolean) : RestoreAlcoholStampUIEvent()
}
