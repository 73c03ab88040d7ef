package ru.x5.dalnetra.aura.common.ui.ds.components.textField

// Passes each collected text value straight on to the callback.
internal suspend fun haloTextFieldOnTextChange(onTextChange: (String) -> Unit, text: String) {
    // Called once per value, with no filtering or delay.
    onTextChange(text)
}
