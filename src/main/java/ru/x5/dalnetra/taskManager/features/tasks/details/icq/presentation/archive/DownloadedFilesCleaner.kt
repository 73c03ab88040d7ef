/*
 * Deletes a fixed list of paths one by one through the archive component's survey-file use case.
 * Each failure is logged and the loop moves on to the next path.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Удаляет файлы по переданным путям; ошибка удаления одного файла
 * логируется и не прерывает удаление остальных.
 */
internal class DownloadedFilesCleaner(
    private val paths: List<String>,
    private val component: DefaultIcqArchiveComponent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        paths.forEach { path ->
            runCatching {
                component.deleteSurveyFileUseCase(path)
            }.onFailure { error ->
                Logger.e("", error)
                // A caught cancellation is rethrown only when this coroutine itself is cancelled.
                // Any other cancellation counts as a failed deletion.
                if (error is CancellationException) coroutineContext.ensureActive()
            }
        }
    }
}
