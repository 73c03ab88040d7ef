/*
 * Lists the screens of the photo-taking flow; TAKE_PHOTO is the only one.
 */
package ru.x5.mrm.takePhoto.ui

enum class Screens {
    TAKE_PHOTO
}
