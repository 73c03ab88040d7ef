/*
 * Lets a Compose disposable effect call dismiss on the message host state when the effect is
 * disposed.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.runtime.DisposableEffectResult

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal class UiMessageHostDisposable(
    private val uiMessageHostState: UiMessageHostState
) : DisposableEffectResult {

    override fun dispose() {
        uiMessageHostState.dismiss()
    }
}
