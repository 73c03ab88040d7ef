/*
 * Deprecated acceptance root component that gets all ComponentContext members by delegating to the
 * passed context, and declares the serializable screen configurations it can be set up with.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams

@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent(
    componentContext: ComponentContext,
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    // Serializable screen configurations: a scanner, a pallet search, a sections screen and a photo screen.
    @Serializable
    private sealed interface Config {
        /**
         * ScannerSettings must itself be serializable for this config to compile under the kotlinx
         * serialization plugin.
         */
        @Serializable
        class Scanner(
            val settings: ScannerSettings
        ) : Config

        @Serializable
        class SearchPallet(
            val arrivalId: Long
        ) : Config

        @Serializable
        data object Sections : Config

        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient val onResult: (List<String>) -> Unit = {}
        ) : Config
    }

}
