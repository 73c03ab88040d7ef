/*
 * Identifies the take-photo button as TAKE_PHOTO when takePhotoClicked reports a click.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object TakePhotoButton : Button() {
    override val name: String = "TAKE_PHOTO"
}
