/*
 * Drives a screen that hosts a web page inside a WebView and connects it to native camera,
 * download and viewer features. Once the configuration has loaded and the WebView's first blank
 * page has finished, it posts an effect that tells the WebView to open the configured URL with
 * authorization cookies. An upload request from the page opens a camera child, and the camera's
 * result is returned through that request's callback. A download request fetches the file and
 * opens it in a PDF or photo viewer child. All three children share one foreground slot, and a
 * custom back callback closes the slot before it leaves the screen.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import aura.features.asuz.presentation.generated.resources.Res
import aura.features.asuz.presentation.generated.resources.attachment_download_started
import aura.features.asuz.presentation.generated.resources.failed_to_download_attachment
import aura.features.asuz.presentation.generated.resources.try_again
import aura.features.asuz.presentation.generated.resources.unsupported_attachment_type
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.multiplatform.webview.web.FileDownloadRequest
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserMode
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserResult
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model.AttachmentDownloadResult
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model.SupportedAttachmentType
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.useCase.DownloadAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.asuz.domain.model.AsuzConfiguration
import ru.x5.dalnetra.aura.features.asuz.domain.useCase.GetAsuzConfigurationUseCase
import ru.x5.dalnetra.aura.features.asuz.presentation.analytics.AsuzScreenAnalytics
import ru.x5.dalnetra.aura.features.asuz.presentation.model.UiAsuzAuthorization
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageDuration
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.aura.features.asuz.presentation.components.AsuzScreenComponent.Effect
import ru.x5.dalnetra.aura.features.asuz.presentation.components.AsuzScreenComponent.State

/**
 * The state starts as Loading and stays there until the configuration request succeeds or fails;
 * routes go to the caller's handleRoute.
 */
class DefaultAsuzScreenComponent(
    componentContext: ComponentContext,
    handleRoute: (AsuzScreenComponent.Route) -> Unit,
) : AsuzScreenComponent,
    DefaultScreenMviComponent<AsuzScreenComponent.Intent, AsuzScreenComponent.State, AsuzScreenComponent.Effect, AsuzScreenComponent.Route>(
        componentContext = componentContext,
        initialState = AsuzScreenComponent.State.Loading,
        onRoute = handleRoute,
    ) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Screen lifecycle telemetry is wired in an init block that appears before the later
        // property initializers, so it runs first in declaration order.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * The tag is the runtime class's simple name, or an empty tag when the class has no simple
     * name.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val analytics: AsuzScreenAnalytics by inject()

    // Set once the initial blank page has finished loading; the URL with cookies is posted only after that
    private var blankWebViewPageFinished = false
    /**
     * Stays null until a load succeeds; while it is null, no URL effect is posted.
     */
    private var configuration: AsuzConfiguration? = null

    /**
     * The injected dependencies are resolved lazily on first use, through Koin's inject delegate.
     */
    private val getAsuzConfigurationUseCase: GetAsuzConfigurationUseCase by inject()

    // Pending WebView file upload request; its callback receives the camera result
    private var outgoingUploadFileIntent: AsuzScreenComponent.Intent.UploadFileRequested? = null
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase by inject()

    // Currently running attachment download
    private val currentDownloadJob: AtomicReference<Job?> = AtomicReference(null)

    /**
     * Slot configurations are serializable so that the slot can save and restore which child is
     * shown.
     */
    @Serializable
    sealed interface Config {

        @Serializable
        data object Camera : Config

        @Serializable
        data class PdfViewer(val filePath: String) : Config

        // Holds one local path, which the viewer receives as a one-item list starting at index 0.
        @Serializable
        data class PhotosViewer(val photoPath: String) : Config
    }

    private val foregroundSlotNavigation = SlotNavigation<Config>()

    /**
     * Only one child can be active at a time, so activating a viewer replaces the camera and the
     * reverse. The slot's own back handling is off, so back presses reach backCallback instead.
     */
    private val _foregroundChildSlot = childSlot(
        source = foregroundSlotNavigation,
        serializer = Config.serializer(),
        key = "AsuzForegroundChild",
        handleBackButton = false,
    ) { config, ctx ->
        createChild(config, ctx)
    }

    override val foregroundChildSlot: Value<ChildSlot<*, AsuzScreenComponent.Child>>
        get() = _foregroundChildSlot

    /**
     * Back press order: first notify the active child (the camera sends a Cancelled result to the
     * page), then dismiss the slot. If the slot was empty, the screen routes Back instead.
     */
    private val backCallback = BackCallback {
        val child = _foregroundChildSlot.value.child?.instance
        if (child != null) {
            handleChildBackEvent(child)
        }

        foregroundSlotNavigation.dismiss { isDismissed ->
            // Nothing was shown in the slot, so leave the screen
            if (!isDismissed) {
                handleRoute(AsuzScreenComponent.Route.Back)
            }
        }
    }

    /**
     * Builds the child component for a restored or newly activated config. Each viewer closes the
     * slot through its own route handler.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): AsuzScreenComponent.Child {
        return when (config) {
            is Config.Camera -> AsuzScreenComponent.Child.Camera(
                component = createTakePhotoRootComponent(componentContext)
            )

            is Config.PdfViewer -> AsuzScreenComponent.Child.PdfViewer(
                component = DefaultPdfViewerComponent(
                    componentContext = componentContext,
                    uri = config.filePath,
                    onRoute = ::createChildPdfRoute
                )
            )

            is Config.PhotosViewer -> AsuzScreenComponent.Child.PhotosViewer(
                component = DefaultPhotoViewerComponent(
                    componentContext = componentContext,
                    photos = listOf(config.photoPath),
                    index = 0,
                    onRoute = ::createChildPhotoRoute
                )
            )
        }
    }

    /**
     * Closing the PDF viewer only clears the slot and leaves this screen open.
     */
    private fun createChildPdfRoute(route: PdfViewerComponent.Route) {
        when (route) {
            PdfViewerComponent.Route.Back -> {
                foregroundSlotNavigation.dismiss()
            }
        }
    }

    private fun createChildPhotoRoute(route: PhotoViewerComponent.Route) {
        when (route) {
            is PhotoViewerComponent.Route.Back -> {
                foregroundSlotNavigation.dismiss()
            }
        }
    }

    /**
     * Runs after backCallback and the slot exist, because the property initializers above it have
     * already run.
     */
    init {
        backHandler.register(backCallback)
        setupLifecycleAnalyticEvents(lazyEvents = { analytics })
        // The configuration load starts when the component's lifecycle reaches created, not in the
        // constructor.
        lifecycle.doOnCreate {
            loadAsuzConfiguration()
        }
    }

    /**
     * Also used for Retry, so each call resets the state to Loading and requests the configuration
     * again. Any throwable sets Error, and the previous configuration value is then kept.
     */
    private fun loadAsuzConfiguration() {
        launch {
            updateState { State.Loading }
            try {
                configuration = getAsuzConfigurationUseCase()
                logger.d("ASUZ configuration is $configuration")
                // If the blank page has already finished, this posts the URL effect right away;
                // otherwise the effect waits for WebViewPageFinished.
                postAsuzUrlWithCookies()
                updateState { State.Success }
            } catch (throwable: Throwable) {
                logger.e("Failed to load ASUZ configuration", throwable)
                updateState { State.Error }
            }
        }
    }

    /**
     * Intents from the UI and the WebView are dispatched here; WebView errors are only logged and
     * leave the state unchanged.
     */
    override fun handleIntent(intent: AsuzScreenComponent.Intent) { when (intent) {
        AsuzScreenComponent.Intent.BackButtonClicked -> {
            route(AsuzScreenComponent.Route.Back)
        }

        is AsuzScreenComponent.Intent.WebViewErrorReceived -> with(intent) {
            logger.e("ASUZ WebView error: code[$errorCode], description[$errorDescription]")
        }

        is AsuzScreenComponent.Intent.UploadFileRequested -> {
            handleWebViewFileRequested(intent)
        }

        is AsuzScreenComponent.Intent.DownloadFileRequested -> {
            handleFileDownload(intent.request)
        }

        AsuzScreenComponent.Intent.RetryButtonClicked -> {
            loadAsuzConfiguration()
        }

        // Only the first page-finished event counts. Later events, such as the real page loading
        // after the effect, are ignored so that the URL is not posted again.
        AsuzScreenComponent.Intent.WebViewPageFinished -> {
            if (!blankWebViewPageFinished) {
                blankWebViewPageFinished = true
                postAsuzUrlWithCookies()
            }
        }
    } }

    @Suppress("ConstructorParameterNaming")
    private fun postAsuzUrlWithCookies() {
        if (blankWebViewPageFinished) {
            configuration?.let { c ->
                val authorization = UiAsuzAuthorization(
                    accessToken = c.accessToken,
                    refreshToken = c.refreshToken,
                    path = c.path,
                    domain = c.host
                )
                postEffect(
                    Effect.LoadUrlWithCookies(
                        url = c.url,
                        asuzAuthorization = authorization
                    )
                )
            }
        }
    }

    /**
     * Each call starts a new download coroutine. A snackbar is shown first, then a supported
     * result opens a viewer, and an unsupported type shows an error snackbar.
     */
    private fun handleFileDownload(request: FileDownloadRequest) {
        logger.d { "handleFileDownload($request)" }
        val downloadJob = launch {
            try {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.attachment_download_started),
                    )
                )
                when (val downloadResult = downloadAttachmentUseCase(request.url, request.mimetype)) {
                    is AttachmentDownloadResult.Finished -> {
                        logger.d { "Attachment of type ${downloadResult.type} downloaded into '${downloadResult.filePath}'" }
                        openDownloadedAttachment(downloadResult.filePath, downloadResult.type)
                    }
                    AttachmentDownloadResult.UnsupportedType -> {
                        logger.w { "Unsupported attachment type: '${request.mimetype}'" }
                        postMessage(
                            SnackbarMessage(
                                message = getString(Res.string.unsupported_attachment_type),
                                type = AuraMessageType.Error
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                logger.e(t) { "Failed to download attachment from '${request.url}'" }
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.failed_to_download_attachment),
                        actions = AuraMessageVisualsActions(
                            listOf(
                                getString(Res.string.try_again) to { handleFileDownload(request) }
                            )
                        ),
                        type = AuraMessageType.Error,
                        duration = AuraMessageDuration.Long,
                    )
                )
            }
        }
        // Stores the new job and cancels the one it replaces, so only the latest download can
        // finish and open a viewer.
        currentDownloadJob.getAndSet(downloadJob)?.cancel()
        // Clears the reference only if it still points to this job, so a finishing old job cannot
        // erase a newer one.
        downloadJob.invokeOnCompletion { currentDownloadJob.compareAndSet(downloadJob, null) }
    }

    /**
     * Opening a viewer replaces whatever child the slot shows at that moment.
     */
    private fun openDownloadedAttachment(path: String, type: SupportedAttachmentType) {
        when (type) {
            SupportedAttachmentType.Pdf -> {
                logger.d { "Opening .pdf file on path '$path'" }
                foregroundSlotNavigation.activate(Config.PdfViewer(filePath = path))
            }

            SupportedAttachmentType.Image -> {
                logger.d { "Opening image on path '$path'" }
                foregroundSlotNavigation.activate(Config.PhotosViewer(photoPath = path))
            }
        }
    }

    private fun createTakePhotoRootComponent(
        componentContext: ComponentContext
    ): DefaultTakePhotoRootComponent {
        // The params are read at creation time from the pending upload request. Multi-photo mode
        // is used only when that request's mode is Multiple.
        return DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = run {
                // A Camera config restored without a pending upload request takes single photos.
                TakePhotoParams(
                    isMultiPhoto = outgoingUploadFileIntent?.request?.mode == WebViewFileChooserMode.Multiple,
                )
            },
            onRoute = ::handleCameraRouteEvent
        )
    }

    /**
     * Only the camera needs a reply to the page when back is pressed; the viewers need nothing
     * beyond the dismissal that follows.
     */
    private fun handleChildBackEvent(child: AsuzScreenComponent.Child) {
        when (child) {
            is AsuzScreenComponent.Child.Camera -> {
                sendCameraCancelledResult()
            }

            is AsuzScreenComponent.Child.PdfViewer -> Unit
            is AsuzScreenComponent.Child.PhotosViewer -> Unit
        }
    }

    private fun handleWebViewFileRequested(intent: AsuzScreenComponent.Intent.UploadFileRequested) {
        // Must be set before the camera opens, because creating the Camera child reads it
        // synchronously.
        this.outgoingUploadFileIntent = intent
        openCamera()
    }

    /**
     * The camera is closed before the result is sent. The pending request is cleared afterwards,
     * so a second route event finds no callback and sends nothing.
     */
    private fun handleCameraRouteEvent(route: TakePhotoRootComponent.Route) {
        closeCamera()

        when (route) {
            is TakePhotoRootComponent.Route.Back -> {
                sendCameraCancelledResult()
            }

            is TakePhotoRootComponent.Route.BackWithResult -> {
                sendCameraSuccessResult(route.photos)
            }
        }

        outgoingUploadFileIntent = null
    }

    /**
     * Without a pending request this does nothing. Only the first five paths are passed, so seven
     * photos reach the page as five.
     */
    private fun sendCameraSuccessResult(localUris: List<String>) {
        val outgoingIntent = outgoingUploadFileIntent ?: return
        outgoingIntent.callback(WebViewFileChooserResult.Success(localUris.take(5)))
    }

    /**
     * Tells the page the file chooser was cancelled, if a request is still pending.
     */
    private fun sendCameraCancelledResult() {
        val outgoingIntent = outgoingUploadFileIntent ?: return
        outgoingIntent.callback(WebViewFileChooserResult.Cancelled)
    }

    /**
     * Throws IllegalStateException with the given message when no upload request is pending.
     */
    private fun requireUploadFileIntent(): AsuzScreenComponent.Intent.UploadFileRequested {
        return checkNotNull(outgoingUploadFileIntent) {
            "'outgoingUploadFileIntent' expected to be present at this point, but for some reason it's null. This is probably a bug."
        }
    }

    private fun openCamera() {
        // Activating Camera while a viewer is open replaces that viewer.
        foregroundSlotNavigation.activate(Config.Camera)
    }

    private fun closeCamera() {
        foregroundSlotNavigation.dismiss()
    }

    /**
     * Coroutine failures are logged with this screen's tag before the base class handles them.
     */
    override fun onCoroutineException(throwable: Throwable) {
        logger.e("CoroutineException", throwable)

        super.onCoroutineException(throwable)
    }
}
