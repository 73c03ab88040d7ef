/*
 * Lists the four states an image load can report.
 */
package ru.x5.una.kmp.ui.components.image

enum class ImageLoadingState {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY,
}
