/*
 * Lists this screen's one-shot effects; Close is the only one.
 */
package ru.x5.una.errors.ui.unsupportedAppVersion.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect

sealed interface UnsupportedAppVersionUiEffect : BaseScreenUiEffect {
    data object Close : UnsupportedAppVersionUiEffect
}
