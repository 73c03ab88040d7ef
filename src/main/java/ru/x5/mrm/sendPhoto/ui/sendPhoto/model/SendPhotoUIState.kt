/*
 * Photo paths and send-button availability, starting with no photos and sending disabled.
 */
package ru.x5.mrm.sendPhoto.ui.sendPhoto.model

data class SendPhotoUIState(
    val photos: List<String> = emptyList(),
    val isSendButtonEnabled: Boolean = false,
)
