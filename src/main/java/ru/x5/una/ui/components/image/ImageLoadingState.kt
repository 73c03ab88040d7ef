/*
 * Defines the four states an image load can report.
 */
package ru.x5.una.ui.components.image

enum class ImageLoadingState {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
