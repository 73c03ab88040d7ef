/*
 * Events the unsupported app version screen can send: an Init carrying a nullable download link
 * and deprecation flag, plus two clicks.
 */
package ru.x5.una.errors.ui.unsupportedAppVersion.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface UnsupportedAppVersionUiEvent : BaseUiEvent {
    data class Init(
        val appDownloadUrl: String?,
        val isDeprecatedClient: Boolean,
    ) : UnsupportedAppVersionUiEvent

    data object CloseClick : UnsupportedAppVersionUiEvent
    data object UnsupportedClickVersion : UnsupportedAppVersionUiEvent
}
