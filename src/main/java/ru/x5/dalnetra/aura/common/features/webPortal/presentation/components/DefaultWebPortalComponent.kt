/*
 * Drives a screen that shows a configured web portal in a WebView and keeps its login alive. On
 * create it loads the portal config, starts a background loop that refreshes the JWT and rewrites
 * the portal cookie, and, once the first blank WebView page has finished, commits a cookie and
 * emits a LoadUrl effect for the portal URL. A JS bridge controller shares the token and user data
 * with the page, answers 401 requests and forwards the page's analytics events. A single
 * foreground slot shows a camera for the page's upload requests or a PDF or photo viewer for
 * downloaded attachments, and Back closes that slot before leaving the screen. Only the latest
 * download keeps running; starting a new one cancels the one before.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.atomic.AtomicReference
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model.AttachmentDownloadResult
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model.SupportedAttachmentType
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.useCase.DownloadAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalConfig
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.features.webPortal.domain.registry.WebPortalConfigRegistry
import ru.x5.dalnetra.aura.common.features.webPortal.domain.session.WebPortalSessionProvider
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.analytics.WebPortalAnalytics
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.cookie.CookieSpecMapper
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.cookie.commitWebPortalCookie
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.download_started
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.failed_to_download_attachment
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.try_again
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.unsupported_attachment_type
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge.MobileAppBridgeController
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge.currentMobileType
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge.getUserCurrentJson
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

class DefaultWebPortalComponent(
    componentContext: ComponentContext,
    private val webPortalId: WebPortalId,
    handleRoute: (WebPortalComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<WebPortalComponent.Intent, WebPortalComponent.State, WebPortalComponent.Effect, WebPortalComponent.Route>(
    componentContext = componentContext,
    initialState = WebPortalComponent.State.Loading,
    onRoute = handleRoute,
), WebPortalComponent {

    /**
     * Tag is the runtime class's simple name, or an empty tag when the class has no simple name.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Отдельный логгер для фонового обновления токена портала.
     */
    internal val tokenRefreshLogger = Logger.withTag("TokenRefresh")

    /**
     * Koin `by inject()` resolves each dependency lazily, on first access, not when the component
     * is constructed.
     */
    private val configRegistry: WebPortalConfigRegistry by inject()
    internal val sessionProvider: WebPortalSessionProvider by inject()
    private val getUserEmployeeUseCase: GetUserEmployeeUseCase by inject()
    /**
     * The analytics instance is built with the screen that matches this portal id, so every event
     * it sends is attributed to that screen.
     */
    private val webPortalAnalytics: WebPortalAnalytics by inject {
        parametersOf(webPortalId.toScreen())
    }
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase by inject()

    // JS bridge между WebView и нативом: передаёт странице JWT и данные пользователя.
    override val bridgeController: MobileAppBridgeController =
        MobileAppBridgeController(mobileType = currentMobileType())

    /**
     * Фоновая задача, которая обновляет JWT и переустанавливает cookie портала
     * незадолго до истечения токена.
     */
    private var keepAliveJob: Job? = null

    /**
     * Конфиг портала, загруженный в `loadPortal()`; нужен `postUrlWithCookie`.
     */
    internal var config: WebPortalConfig? = null

    /**
     * Read-only view of the slot for the UI; navigation goes only through
     * foregroundSlotNavigation.
     */
    override val foregroundChildSlot: Value<ChildSlot<*, WebPortalComponent.Child>>
        get() = _foregroundChildSlot

    private val foregroundSlotNavigation = SlotNavigation<Config>()

    /**
     * The slot saves its config with Config.serializer() under this key, so an open child can be
     * restored. handleBackButton is false because backCallback decides what Back does, including
     * cancelling a pending upload before the slot is dismissed.
     */
    private val _foregroundChildSlot = childSlot(
        source = foregroundSlotNavigation,
        serializer = Config.serializer(),
        key = "WebPortalForegroundChild",
        handleBackButton = false,
        childFactory = ::createChild,
    )

    /**
     * Holds the one download that is allowed to run. It is swapped atomically so that a finishing
     * job can clear only itself and never a newer download.
     */
    private val currentDownloadJob = AtomicReference<Job?>(null)

    /**
     * Back first lets the open child react (the camera reports a cancelled upload to the page),
     * then dismisses the slot; the dismiss callback reports failure when no child was open, and
     * then the whole screen routes back.
     */
    private val backCallback = BackCallback(
        onBack = {
            _foregroundChildSlot.value.child?.instance?.let(::handleChildBackEvent)
            foregroundSlotNavigation.dismiss { isSuccess ->
                // Если закрывать было нечего, уходим с экрана портала.
                if (!isSuccess) route(WebPortalComponent.Route.Back)
            }
        }
    )

    /**
     * Order matters: the back callback and bridge handlers are in place before the portal starts
     * loading on create.
     */
    init {
        backHandler.register(backCallback)

        setupLifecycleAnalyticEvents { webPortalAnalytics }

        wireBridge()

        lifecycle.doOnCreate {
            loadPortal()
        }
    }

    /**
     * Maps each portal id to its analytics screen; with a single portal id there is a single case.
     */
    private fun WebPortalId.toScreen(): Screen = when (this) {
        WebPortalId.IdeasChampionship -> Screen.IdeasChampionship
    }

    /**
     * Installs the bridge callbacks that the page can trigger: token refresh on HTTP 401 and
     * analytics forwarding.
     */
    private fun wireBridge() {
        // При 401 от портала синхронно обновляем токен и отдаём его странице.
        bridgeController.onHandle401 = {
            runBlocking {
                // The page gets "success" or "error" once the refresh has finished (handle401).
                handle401()
            }
        }

        // Пробрасываем аналитические события со страниц портала.
        bridgeController.onAnalyticsEvent = { name, params ->
            webPortalAnalytics.trackWebEvent(name = name, params = params)
        }
    }

    /**
     * Cancels any earlier loop so that only one keep-alive runs, then refreshes in a loop until
     * the scope is cancelled or refreshing fails five times in a row.
     */
    private fun startCookieKeepAlive(config: WebPortalConfig) {
        keepAliveJob?.cancel()
        keepAliveJob = launch {
            var consecutiveFailures = 0
            while (isActive) {
                val token = sessionProvider.currentAccessToken()
                // Asks for a new token based on the current one; a null result counts as a failed
                // refresh.
                val refreshed = sessionProvider.forceRefresh(token.orEmpty())
                if (refreshed != null) {
                    consecutiveFailures = 0

                    // (а) Поделиться свежим JWT с JS bridge.
                    bridgeController.token = refreshed

                    // (б) Поставить обновлённый cookie для WebView-страниц.
                    val a_priori = CookieSpecMapper.toCookie(
                        spec = config.cookie,
                        url = config.url,
                        token = refreshed,
                    )
                    // The cookie is rebuilt from the config's cookie spec and the new token each
                    // time, so pages loaded after a refresh send the fresh JWT.
                    commitWebPortalCookie(url = config.url, cookie = a_priori)

                    // (в) Следующее обновление — за ~30 секунд до истечения access_token'а.
                    // Если TTL недоступен (`null`), используем 5-минутный fallback.
                    val ttlSeconds = accessTokenTtlSeconds(refreshed) ?: 300L
                    // Wait 30 s less than the TTL, but never under 30 s. Example: TTL 900 → sleep
                    // 870 s; TTL 40 → 10, raised to 30 s; unknown TTL → 300 → 270 s.
                    val sleepSeconds = (ttlSeconds - 30L).coerceAtLeast(30L)
                    // Only the token's hash code is logged, enough to tell refreshes apart without
                    // writing the token to the log.
                    tokenRefreshLogger.i {
                        "keepalive: cookie refreshed (hash=${refreshed.hashCode()}), " +
                            "next in ${sleepSeconds}s"
                    }
                    delay(sleepSeconds.seconds)
                } else {
                    consecutiveFailures += 1
                    // The limit is checked before any backoff, so after the fifth failure the loop
                    // ends at once and no refresh happens until startCookieKeepAlive is called
                    // again.
                    if (consecutiveFailures >= 5) {
                        tokenRefreshLogger.w {
                            "keepalive: giving up after $consecutiveFailures failed refreshes"
                        }
                        break
                    }
                    // Doubles from 20 s with a 120 s cap: failures 1, 2, 3, 4 wait 20, 40, 80 and
                    // 120 s (160 capped).
                    val backoffSeconds = (20L shl (consecutiveFailures - 1)).coerceAtMost(120L)
                    tokenRefreshLogger.w {
                        "keepalive: refresh failed ($consecutiveFailures), retry in ${backoffSeconds}s"
                    }
                    delay(backoffSeconds.seconds)
                }
            }
        }
    }

    /**
     * Also called on retry; each call shows Loading, restarts the keep-alive with the freshly
     * loaded config and ends in Ready.
     */
    internal fun loadPortal() {
        launch {
            updateState { WebPortalComponent.State.Loading }

            val cfg = configRegistry.config(webPortalId)
            // config must be stored before postUrlWithCookie, which reads it; the keep-alive gets
            // cfg directly.
            config = cfg
            startCookieKeepAlive(cfg)
            logger.d { "WebPortal config for '$webPortalId' is $cfg" }

            // Does nothing until the blank page has finished; in that case the first
            // WebViewPageFinished intent calls it later instead.
            postUrlWithCookie()

            updateState { WebPortalComponent.State.Ready(cfg) }
        }
    }

    /**
     * Записывает cookie с актуальным JWT и эмитит `Effect.LoadUrl`, когда пустая
     * страница WebView уже загружена и конфиг портала известен.
     */
    private fun postUrlWithCookie() {
        // Local copy of the mutable config, so the null check holds for the value used inside the
        // coroutine.
        val boot = config
        if (blankWebViewPageFinished && boot != null) {
            launch {
                // With no current token the bridge and cookie get an empty token rather than null.
                val a_priori_token = sessionProvider.currentAccessToken().orEmpty()
                bridgeController.token = a_priori_token
                // Отдаём веб-странице доступ к свежим данным пользователя нативным способом
                bridgeController.userJson = getUserCurrentJson(getUserEmployeeUseCase)

                val a_priori_cookie =
                    CookieSpecMapper.toCookie(spec = boot.cookie, url = boot.url, token = a_priori_token)

                // The cookie is committed before LoadUrl is emitted, so the first request for the
                // portal URL can already carry it.
                commitWebPortalCookie(url = boot.url, cookie = a_priori_cookie)
                postEffect(WebPortalComponent.Effect.LoadUrl(boot.url))
            }
        }
    }

    /**
     * Builds the slot's child for a config. The camera reads the upload intent stored before
     * activation: multi-photo only when the page asked for Multiple mode, and off when no intent
     * is held.
     */
    internal fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): WebPortalComponent.Child {
        return when (config) {
            is Config.Camera -> WebPortalComponent.Child.Camera(
                component = DefaultTakePhotoRootComponent(
                    componentContext = componentContext,
                    params = TakePhotoParams(
                        isMultiPhoto = outgoingUploadFileIntent?.request?.mode == WebViewFileChooserMode.Multiple,
                    ),
                    onRoute = ::handleCameraRouteEvent,
                ),
            )
            is Config.PdfViewer -> WebPortalComponent.Child.PdfViewer(
                component = DefaultPdfViewerComponent(
                    componentContext = componentContext,
                    uri = config.filePath,
                    onRoute = ::onPdfViewerRoute,
                ),
            )
            is Config.PhotoViewer -> WebPortalComponent.Child.PhotoViewer(
                component = DefaultPhotoViewerComponent(
                    componentContext = componentContext,
                    photo = config.photoPath,
                    onRoute = ::onPhotoViewerRoute,
                ),
            )
        }
    }

    /**
     * The viewers only report Back, which simply closes the slot.
     */
    private fun onPdfViewerRoute(route: PdfViewerComponent.Route) {
        when (route) {
            PdfViewerComponent.Route.Back -> foregroundSlotNavigation.dismiss()
        }
    }

    private fun onPhotoViewerRoute(route: PhotoViewerComponent.Route) {
        when (route) {
            PhotoViewerComponent.Route.Back -> foregroundSlotNavigation.dismiss()
        }
    }

    private fun handleChildBackEvent(child: WebPortalComponent.Child) {
        when (child) {
            is WebPortalComponent.Child.Camera -> sendCameraCancelledResult()
            // Просмотрщики корректно работают с Back без дополнительных действий.
            is WebPortalComponent.Child.PdfViewer -> Unit
            is WebPortalComponent.Child.PhotoViewer -> Unit
        }
    }

    /**
     * Routes UI intents; the WebView intents move the blank-page → portal-URL handshake forward.
     */
    override fun handleIntent(intent: WebPortalComponent.Intent) {
        when (intent) {
            is WebPortalComponent.Intent.BackButtonClicked -> route(WebPortalComponent.Route.Back)
            is WebPortalComponent.Intent.RetryButtonClicked -> {
                // Reset so that the next page-finished event again counts as the blank page and
                // triggers postUrlWithCookie after the config reloads.
                blankWebViewPageFinished = false
                loadPortal()
            }
            is WebPortalComponent.Intent.WebViewPageFinished -> {
                // The first finished page is the blank one that gates loading the portal; later
                // ones only clear the content-loading flag, and only in the Ready state.
                if (!blankWebViewPageFinished) {
                    blankWebViewPageFinished = true
                    postUrlWithCookie()
                } else {
                    updateState { state ->
                        if (state !is WebPortalComponent.State.Ready) return@updateState state
                        state.copy(isWebContentLoading = false)
                    }
                }
            }
            is WebPortalComponent.Intent.WebViewLoadFailed -> {
                // Shows the error state at once; the failure, with the WebView's code and
                // description, goes to errorHandler in a coroutine.
                updateState { WebPortalComponent.State.Error }
                launch {
                    errorHandler(WebPortalLoadException(code = intent.code, description = intent.description))
                }
            }
            is WebPortalComponent.Intent.UploadFileRequested -> handleWebViewFileRequested(intent)
            is WebPortalComponent.Intent.DownloadFileRequested -> handleFileDownload(intent.request)
        }
    }

    /**
     * The intent must be stored before activating the camera, because createChild reads its mode
     * and the camera result goes to its callback.
     */
    private fun handleWebViewFileRequested(intent: WebPortalComponent.Intent.UploadFileRequested) {
        outgoingUploadFileIntent = intent
        foregroundSlotNavigation.activate(Config.Camera)
    }

    /**
     * Closes the camera, answers the page, then drops the intent; clearing it earlier would make
     * the send functions find no callback and return silently.
     */
    internal fun handleCameraRouteEvent(route: TakePhotoRootComponent.Route) {
        foregroundSlotNavigation.dismiss()

        when (route) {
            is TakePhotoRootComponent.Route.Back -> sendCameraCancelledResult()
            is TakePhotoRootComponent.Route.BackWithResult -> sendCameraSuccessResult(route.photos)
        }

        outgoingUploadFileIntent = null
    }

    /**
     * No stored intent means no one to answer, so nothing is sent. At most MAX_FILES_TO_UPLOAD
     * URIs are returned: 7 photos → the first 5.
     */
    private fun sendCameraSuccessResult(localUris: List<String>) {
        val callback = outgoingUploadFileIntent?.callback ?: return
        callback(WebViewFileChooserResult.Success(localUris.take(MAX_FILES_TO_UPLOAD)))
    }

    private fun sendCameraCancelledResult() {
        val callback = outgoingUploadFileIntent?.callback ?: return
        callback(WebViewFileChooserResult.Cancelled)
    }

    /**
     * Set while the page's file chooser waits for the camera; cleared once the camera route has
     * answered it.
     */
    private var outgoingUploadFileIntent: WebPortalComponent.Intent.UploadFileRequested? = null
    /**
     * True once the initial blank WebView page has finished; it gates postUrlWithCookie.
     */
    private var blankWebViewPageFinished: Boolean = false

    private fun requireUploadIntent(): WebPortalComponent.Intent.UploadFileRequested {
        return checkNotNull(outgoingUploadFileIntent) {
            "'outgoingUploadFileIntent' expected to be present at this point, but it's null. This is a bug."
        }
    }

    /**
     * The job is launched first and then made current, cancelling any earlier download, so only
     * the latest request can open a viewer or show its result.
     */
    private fun handleFileDownload(request: FileDownloadRequest) {
        logger.d { "handleFileDownload($request)" }

        val jobForThisDownload = launch {
            showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.download_started),
                ),
                snackbarDuration = SnackbarDuration.Short,
            )

            // A Finished result opens the matching viewer; an unsupported type gets an error
            // snackbar.
            try {
                when (val result = downloadAttachmentUseCase(
                    url = request.url,
                    mimetype = request.mimetype,
                )) {
                    is AttachmentDownloadResult.Finished -> {
                        openDownloadedAttachment(
                            filePath = result.filePath,
                            type = result.type,
                        )
                    }
                    AttachmentDownloadResult.UnsupportedType -> {
                        logger.w { "Unsupported attachment type: '${request.mimetype}'" }
                        showSnackbar(
                            snackbarProperties = SnackbarProperties(
                                type = SnackbarProperties.Type.ERROR,
                                title = getString(Res.string.unsupported_attachment_type),
                            ),
                        )
                    }
                }
            } catch (exception: CancellationException) {
                // Cancellation, such as a newer download replacing this one, is rethrown so it
                // ends the job and is not shown as a download error.
                throw exception
            } catch (exception: Throwable) {
                logger.e(exception) { "Failed to download attachment from '${request.url}'" }

                val tryAgainButtonText = getString(Res.string.try_again)
                val errorMessage = getString(Res.string.failed_to_download_attachment)
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = errorMessage,
                        buttons = listOf(
                            SnackbarProperties.Button(tryAgainButtonText) {
                                // Retry starts a fresh download through the same path, which again
                                // replaces whatever download is current.
                                handleFileDownload(request)
                            },
                        ),
                    ),
                )
            }
        }

        val previousDownloadJob = currentDownloadJob.getAndSet(jobForThisDownload)
        previousDownloadJob?.cancel()
        // compareAndSet clears the slot only if this job is still current, so an older job
        // finishing late cannot clear a newer one.
        jobForThisDownload.invokeOnCompletion {
            currentDownloadJob.compareAndSet(jobForThisDownload, null)
        }
    }

    /**
     * Activating a new config replaces any child already in the slot, so one viewer is shown at a
     * time.
     */
    private fun openDownloadedAttachment(
        filePath: String,
        type: SupportedAttachmentType,
    ) {
        when (type) {
            SupportedAttachmentType.Pdf -> {
                foregroundSlotNavigation.activate(Config.PdfViewer(filePath))
            }
            SupportedAttachmentType.Image -> {
                foregroundSlotNavigation.activate(Config.PhotoViewer(filePath))
            }
        }
    }

    /**
     * Exceptions reported to this component switch the screen to the error state and are passed to
     * errorHandler in a coroutine.
     */
    override fun onException(exception: Exception) {
        updateState { WebPortalComponent.State.Error }
        launch {
            errorHandler(exception)
        }
    }

    /**
     * Slot configs are serializable because the slot saves and restores them; the viewers keep
     * their file path so they can be rebuilt.
     */
    @Serializable
    internal sealed interface Config {
        @Serializable
        data object Camera : Config

        @Serializable
        data class PdfViewer(
            val filePath: String,
        ) : Config

        @Serializable
        data class PhotoViewer(
            val photoPath: String,
        ) : Config
    }

    companion object {
        /**
         * Upper bound on camera photos passed back to the page in one upload result.
         */
        private const val MAX_FILES_TO_UPLOAD = 5
    }
}
