/*
 * Groups four singleton Button values under one sealed type, so a when over
 * ReclamationAttachmentsButton can cover every case without an else branch.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationAttachmentsButton : Button() {
    /**
     * Each name is a fixed uppercase constant that overrides the name declared on Button.
     */
    data object DeleteSelected : ReclamationAttachmentsButton() {
        override val name = "DELETE_SELECTED"
    }
    data object AddViaCamera : ReclamationAttachmentsButton() {
        override val name = "ADD_VIA_CAMERA"
    }
    data object AddFromGallery : ReclamationAttachmentsButton() {
        override val name = "ADD_FROM_GALLERY"
    }
    data object OpenPreview : ReclamationAttachmentsButton() {
        override val name = "OPEN_PREVIEW"
    }
}
