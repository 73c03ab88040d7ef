/*
 * Enumerates the two origins an attachment can come from: camera and gallery.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

enum class AttachmentSource {
    CAMERA,
    GALLERY,
}
