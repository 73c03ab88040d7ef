/*
 * A root component that implements its interface by handing every ComponentContext member to the
 * supplied context, and declares private serializable configuration variants: one keyed by a
 * support request id, one carrying photo parameters and a result callback.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams

class DefaultSupportRequestsRootComponent(
    private val componentContext: ComponentContext,
) : SupportRequestsRootComponent, ComponentContext by componentContext {

    /**
     * Sealed and serializable so each variant can be saved and rebuilt; only data fields survive
     * that round trip.
     */
    @Serializable
    private sealed interface Config {

        @Serializable
        data class SupportRequestReturnToWork(
            val supportRequestId: Long
        ) : Config

        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            // Callbacks cannot be serialized; a restored config gets a no-op callback.
            @Transient
            val onResult: (List<String>) -> Unit = {}
        ) : Config
    }
}
