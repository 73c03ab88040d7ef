package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile

internal sealed interface IcqArchiveAnswer {
    data object Empty : IcqArchiveAnswer

    data class Lines(
        val lines: List<String>,
    ) : IcqArchiveAnswer

    data class Photos(
        val files: List<UiPhotoFile>,
    ) : IcqArchiveAnswer

    /**
     * Only this case carries a type string, kept exactly as received.
     */
    data class Unsupported(
        val rawType: String,
    ) : IcqArchiveAnswer
}
