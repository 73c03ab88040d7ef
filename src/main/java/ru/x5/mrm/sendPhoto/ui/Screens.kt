/*
 * Names the screens of the send-photo flow; only SEND_PHOTO exists.
 */
package ru.x5.mrm.sendPhoto.ui

enum class Screens {
    SEND_PHOTO
}
