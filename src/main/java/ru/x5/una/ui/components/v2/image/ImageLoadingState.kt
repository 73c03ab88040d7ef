/*
 * The four display outcomes that an asynchronous image load can reach.
 */
package ru.x5.una.ui.components.v2.image

enum class ImageLoadingState {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
