/*
 * Lists four states an image load can be in: loading, success, error, empty.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.image

enum class ImageLoadingState {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY,
}
