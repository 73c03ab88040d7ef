/*
 * Declares the navigation contract for a defect-creation flow: a back-handling component that
 * exposes a stack of serializable configurations, each paired with a child holding a screen
 * component. Configurations carry the data for a form, a photo capture with a result callback, or
 * a photo viewer.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent

@Deprecated("")
interface CreateDefectRootComponent: BackHandlerOwner {
    fun onBackClicked()

    /**
     * Decompose keeps the top entry of this stack as the active screen; the configs are what get
     * saved and restored.
     */
    val stack: Value<ChildStack<Config, Child>>

    @Serializable
    sealed interface Config {

        @Serializable
        data class Form(
            val actId: Long,
            val productId: Long,
            val palletNumber: String,
            val defectLocalId: Long?
        ) : Config

        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient
            val onResult: (List<String>) -> Unit = {}
        ) : Config

        @Serializable
        data class PhotoViewer(
            val photos: List<String>,
            val index: Int
        ) : Config
    }

    /**
     * There is one variant for each Config variant, with matching names, and each wraps that
     * screen's component.
     */
    sealed class Child {
        class Form(val component: CreateDefectComponent) : Child()

        class TakePhoto(
            val component: TakePhotoRootComponent
        ) : Child()


        class PhotoViewer(
            val component: PhotoViewerComponent
        ) : Child()
    }
}
