package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_link_unavailable
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_link_unavailable_description
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_ok_button
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason

internal class DefaultIctTaskComponent :
    DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(),
    IctTaskComponent {

    private val log: Logger

    private fun mapTaskButtonsLambda0(data: IctTaskData): () -> Unit {
        // The attachment count is passed as a string, e.g. 3 attachments gives "3".
        return { -> postIntent(IctTaskComponent.Intent.OnDocumentButtonClick(data.attachments.size.toString())) }
    }

    private fun mapTaskButtonsLambda3(): () -> Unit {
        return { -> postIntent(IctTaskComponent.Intent.ShowTaskRejectBottomSheet) }
    }

    private fun mapTaskButtonsLambda4(): () -> Unit {
        return { -> postIntent(IctTaskComponent.Intent.OnStartTaskClick) }
    }

    private fun mapTaskButtonsLambda5(): () -> Unit {
        return { -> postIntent(IctTaskComponent.Intent.OnCompleteTaskClick) }
    }

    private fun handleOnOpenPdfFile(fileName: String, fileUrl: String) {
        // An attachment whose url is not in the current state gives index -1, which becomes null
        // rather than a bogus position.
        val attachment = attachmentRef(
            state.value.attachments
                .indexOfFirst { it.url == fileUrl }
                .takeIf { it >= 0 }
        )
        analytics.attachmentClicked(attachment, isPdf = true)
        launch {
            // Marks the start so elapsedMs measures the download time for both success and failure
            // events.
            val request = analytics.requestStarted()
            // Set once the download outcome has been sent to analytics, so the catch block doesn't report it twice
            var errorReported = false
            try {
                val localPath = downloadPdfUseCase(fileUrl)
                // A null or blank path counts as a failure and returns before any state change or
                // navigation.
                if (localPath.isNullOrBlank()) {
                    log.e { "Downloaded PDF path is empty for url=$fileUrl" }
                    analytics.attachmentDownloadFailed(request.elapsedMs(), attachment, errorType = "empty_path")
                    analytics.errorShown(IctErrorReason.FILE_LOAD_FAILED)
                    errorReported = true
                    showFileLoadErrorSnackbar()
                    return@launch
                }
                analytics.attachmentDownloaded(request.elapsedMs(), attachment)
                // A successful download also counts as reported, so an exception from the state
                // update or routing below is not sent to analytics as a failed download.
                errorReported = true
                // The state changes for the full-screen viewer before the route is issued.
                updateState { hiddenForFullScreenViewer(it) }

                route(
                    IctTaskComponent.Route.PdfViewerScreen(
                        fileTempPath = localPath,
                        name = fileName
                    )
                )
            } catch (e: Exception) {
                log.e(e) { "Failed to download PDF file" }
                // Cancellation is not sent to analytics as a failed download.
                if (!errorReported && e !is CancellationException) {
                    analytics.attachmentDownloadFailed(
                        request.elapsedMs(),
                        attachment,
                        errorType = analyticsErrorType(e)
                    )
                    analytics.errorShown(IctErrorReason.FILE_LOAD_FAILED)
                }
                // The snackbar is shown for every caught exception, whether or not analytics
                // already got the failure.
                showFileLoadErrorSnackbar()
            }
        }
    }

    private fun handleOnDescriptionLinkClick(url: String) {
        val route = descriptionLinkRoute(url, whitelistUrlValidator)
        // The click is logged before branching, with inAppAllowed taken from whether a route was
        // produced.
        analytics.descriptionLinkClicked(inAppAllowed = route != null, isSubtaskLink = isSubtaskLink(url))
        if (route != null) {
            route(route)
        } else {
            log.w {
                "Description link is not allowed to open in-app: url=${url}"
            }
            analytics.errorShown(IctErrorReason.LINK_NOT_ALLOWED)
            // The snackbar strings load through suspending getString, so this needs a coroutine.
            launch {
                showLinkUnavailableSnackbar()
            }
        }
    }

    private suspend fun showLinkUnavailableSnackbar() {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_link_unavailable),
                description = getString(Res.string.ict_link_unavailable_description),
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = { hideSnackbar() }
                    )
                ),
                onDismiss = { hideSnackbar() }
            ),
            snackbarDuration = SnackbarDuration.Long
        )
    }

    private fun handleOnSubtaskPhotoAttachClick(subtaskId: String) {
        val photoConfig = subtaskOf(subtaskId)
            ?.photoAttachmentConfig
        // A missing subtask or photo config is reported as 0 current and 0 max.
        analytics.subtaskAddPhotoClicked(
            subtask = subtaskRef(subtaskId),
            currentPhotoCount = photoConfig?.currentCount ?: 0,
            maxPhotoCount = photoConfig?.maxCount ?: 0
        )
        route(IctTaskComponent.Route.OnTaskPhotoAttach(subtaskId))
    }

    private fun handleOnTaskPhotoAttachClick() {
        val config = state.value.taskPhotoAttachment
        analytics.taskAddPhotoClicked(
            currentPhotoCount = config?.currentCount ?: 0,
            maxPhotoCount = config?.maxCount ?: 0
        )
        // A null id routes to the task-level photo attach, not a subtask.
        route(IctTaskComponent.Route.OnTaskPhotoAttach(null))
    }

}
