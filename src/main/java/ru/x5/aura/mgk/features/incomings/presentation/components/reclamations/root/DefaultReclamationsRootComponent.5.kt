/*
 * Root component for reclamations that takes on every ComponentContext member by delegating to the
 * given context, and turns a requested purpose into a serializable start configuration.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

class DefaultReclamationsRootComponent(
    componentContext: ComponentContext
) : ReclamationsRootComponent, ComponentContext by componentContext {

    companion object {
        /**
         * Home starts with a null receipt id, while LinkedReclamations passes its receiptId on.
         */
        private fun getConfigByPurpose(purpose: ReclamationsRootComponent.Purpose): Config =
            when (purpose) {
                ReclamationsRootComponent.Purpose.Home -> Config.ReclamationsHome(null)

                is ReclamationsRootComponent.Purpose.LinkedReclamations -> Config.ReclamationsHome(purpose.receiptId)
            }
    }

    @Serializable
    private sealed interface Config {
        /**
         * Its optional fields default to null, and allowDelete defaults to false.
         */
        @Serializable
        data class AttachmentPreview(
            val reclamationId: Long,
            val attachmentId: Long? = null,
            val localPath: String? = null,
            val localId: String? = null,
            val errorText: String? = null,
            val allowDelete: Boolean = false,
        ) : Config
    }
}
