package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pushNew
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

internal class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext,
) : SupportRequestsRootComponent, ComponentContext by componentContext {

    private val navigation = StackNavigation<Config>()

    @Serializable
    sealed interface BottomSheetConfig {
        @Serializable
        data object AddAttachment : BottomSheetConfig

        @Serializable
        data class EnterPhoneNumber(
            val title: String,
            val currentPhoneNumber: String?
        ) : BottomSheetConfig
    }

    // PDFs open in the PDF viewer, images in the gallery; other types are ignored.
    private fun openAttachment(path: String, mimeType: String?) {
        // A null MIME type becomes an empty string, so the checks below fall back to the file
        // extension. Lowercasing makes "Application/PDF" match.
        val normalizedMimeType = mimeType.orEmpty().lowercase()
        // A path with no dot gives an empty extension, which matches neither list; "Scan.PDF"
        // gives "pdf".
        val extension = path.substringAfterLast(".", "").lowercase()
        // The PDF check runs first, so a file with a ".pdf" extension opens as a PDF even if its
        // MIME type says image.
        val isPdf = normalizedMimeType == "application/pdf" ||
            normalizedMimeType == "pdf" ||
            extension == "pdf"
        if (isPdf) {
            // pushNew does not push again when the same config is already on top, so repeated taps
            // open one viewer.
            navigation.pushNew(
                Config.PdfViewer(
                    path = path,
                    title = FileUtils.getFileName(path),
                )
            )
            // Returning here stops a PDF from also being pushed to the gallery.
            return
        }

        val isImage = normalizedMimeType.startsWith("image/") ||
            normalizedMimeType in IMAGE_MIME_TYPES ||
            extension in IMAGE_EXTENSIONS
        if (isImage) {
            // The gallery gets exactly one path, so index 0 is always in range.
            navigation.pushNew(Config.Gallery(photos = listOf(path), photoIndex = 0))
        }
    }

    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext,
    ): PhotoViewerComponent {
        return DefaultPhotoViewerComponent(
            componentContext = componentContext,
            pathList = config.photos,
            initialIndex = config.photoIndex,
            onRoute = { route ->
                when (route) {
                    PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    private fun photoComponent(
        config: Config.TakePhoto,
        componentContext: ComponentContext,
    ): DefaultTakePhotoRootComponent {
        return DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = config.params,
            onRoute = { route ->
                when (route) {
                    // BackWithResult only passes the photos to config.onResult; this handler does
                    // not pop the screen.
                    TakePhotoRootComponent.Route.Back -> onBackClicked()
                    is TakePhotoRootComponent.Route.BackWithResult -> config.onResult(route.photos)
                }
            }
        )
    }

    private fun pdfViewerComponent(
        componentContext: ComponentContext,
        uri: String,
        title: String,
    ): DefaultPdfViewerComponent {
        return DefaultPdfViewerComponent(
            componentContext = componentContext,
            uri = uri,
            title = title,
            onRoute = { route ->
                when (route) {
                    PdfViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }
}
