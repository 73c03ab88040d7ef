/*
 * Downloads every photo of one question in parallel. On success it refreshes that question's
 * photos with local preview paths and opens the viewer at index. On failure it clears the loading
 * flags and shows an error.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_photo_open_error
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile

/** Скачивает фото вопроса и открывает их в просмотрщике изображений. */
internal class PhotoOpener(
    private val files: List<UiPhotoFile>,
    private val component: DefaultIcqArchiveComponent,
    private val questionId: String,
    private val index: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Параллельно скачиваем все фото в кэш.
        val allResult = runCatching {
            // coroutineScope lets the first failing download cancel the rest and rethrow, so
            // runCatching sees one exception for the batch.
            coroutineScope {
                // awaitAll keeps the order of files, so index points into paths as it does into
                // files.
                files.map { file ->
                    async { component.downloadPhotoCached(file) }
                }.awaitAll()
            }
        }.onFailure { error ->
            Logger.e("", error)
            // Only a cancellation of this coroutine escapes; any other is handled as a failed
            // download.
            if (error is CancellationException) coroutineContext.ensureActive()
        }
        allResult
            .onSuccess { paths ->
                component.updatePhotoFiles(questionId) { file ->
                    file.copy(
                        localPreviewPath = component.downloadedFiles[file.url] ?: file.localPreviewPath,
                        isDownloading = false,
                    )
                }
                component.route(IcqArchiveComponent.Route.OpenImage(paths, index))
            }
        allResult.exceptionOrNull()?.let {
            // Every photo of the question stops showing progress, including those that had already
            // finished.
            component.updatePhotoFiles(questionId) { file -> file.copy(isDownloading = false) }
            component.showErrorResId(Res.string.icq_archive_photo_open_error)
        }
    }
}
