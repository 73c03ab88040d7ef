/*
 * Holds the dependencies of a support-requests root component and declares the serializable
 * configurations for its child screens. The class implements ComponentContext by delegating every
 * member to the context passed in. It keeps the store, the repository and the factories as private
 * fields, but no code here calls them.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

/**
 * componentContext is not kept as a field; it is reached only through the delegation.
 */
class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext,
    private val supportRequestStore: SupportRequestStore,
    private val bookmarksRepository: BookmarksRepository,
    private val createSupportRequestComponent: CreateSupportRequestComponentFactory,
    private val myRequestsComponent: MyRequestsComponentFactory,
    private val requestNewComponent: RequestNewComponentFactory,
    private val galleryComponent: GalleryComponentFactory,
    private val mediaPlayerComponent: MediaPlayerComponentFactory,
    private val internetUrlComponent: InternetUrlComponentFactory,
    private val fileManagerComponent: FileManagerComponentFactory,
    private val filePrintManagerComponent: FilePrintManagerComponentFactory,
    private val pdfViewerComponent: PdfViewerComponentFactory,
) : SupportRequestsRootComponent, ComponentContext by componentContext {

    // Serializable navigation configurations for the child screens.
    @Serializable
    sealed interface Config {
        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config

        @Serializable
        data class PdfViewer(val uri: String, val title: String) : Config

        /**
         * All three values are plain strings, so kotlinx.serialization can encode this
         * configuration without a custom serializer.
         */
        @Serializable
        data class PrintAct(val filePath: String, val fileName: String, val mimeType: String) : Config
    }

}
