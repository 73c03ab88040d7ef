/*
 * Lists four image loading states: LOADING, SUCCESS, ERROR and EMPTY.
 */
package ru.x5.mrm.composeUiComponents.image

enum class ImageLoadingState {LOADING, SUCCESS, ERROR, EMPTY}
