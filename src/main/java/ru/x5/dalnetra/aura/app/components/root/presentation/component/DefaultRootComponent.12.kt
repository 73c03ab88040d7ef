package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, CoroutineScopeComponent, ComponentContext by componentContext {


    @Serializable
    sealed interface Config {

        @Serializable
        data object ReMain : Config

        /**
         * After restoring from saved state, onResult is the empty default, so results from a
         * restored Photo reach no caller.
         */
        @Serializable
        class Photo(
            private val params: TakePhotoParams,
            // Result callback is not part of the saved state
            @Transient
            val onResult: (List<String>) -> Unit = {},
        ) : Config

        /**
         * As a plain class, equality is by identity, even for identical photos.
         */
        @Serializable
        class PhotosViewer(
            val photos: Array<String>,
            val startPhotoIndex: Int,
        ) : Config

        @Serializable
        data object Profile : Config

        @Serializable
        data object ProfileSettings : Config

        @Serializable
        data object PrintV2Settings : Config

        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams) : Config
    }
}
