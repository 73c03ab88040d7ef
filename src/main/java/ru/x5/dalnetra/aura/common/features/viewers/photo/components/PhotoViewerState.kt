package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImageState

/**
 * Что показывает [PhotoViewerContent]: сколько всего медиа и какое сейчас на экране, и состояние
 * его изображения.
 */
class PhotoViewerState(
    val mediaData: MediaData,
    val mediaState: HaloAsyncImageState,
) {
    /** [currentPageIndex] отсчитывается с нуля. */
    class MediaData(
        val count: Int,
        val currentPageIndex: Int,
    )
}

/** Действие пользователя в [PhotoViewerContent]. */
interface Event
