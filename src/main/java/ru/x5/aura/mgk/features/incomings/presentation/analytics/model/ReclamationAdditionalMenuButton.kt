/*
 * Enumerates the five actions of the reclamation additional menu as singleton Button subtypes,
 * each naming itself with a fixed uppercase string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * A when over these objects can be exhaustive, so a new menu action needs its own object and name
 * here.
 */
internal sealed class ReclamationAdditionalMenuButton : Button() {
    data object OpenAttachments : ReclamationAdditionalMenuButton() {
        override val name: String get() = "OPEN_ATTACHMENTS"
    }

    data object OpenInfo : ReclamationAdditionalMenuButton() {
        override val name: String get() = "OPEN_INFO"
    }

    data object FinishReclamation : ReclamationAdditionalMenuButton() {
        override val name: String get() = "FINISH_RECLAMATION"
    }

    data object DeleteReclamation : ReclamationAdditionalMenuButton() {
        override val name: String get() = "DELETE_RECLAMATION"
    }

    data object ApplyReclamation : ReclamationAdditionalMenuButton() {
        override val name: String get() = "APPLY_RECLAMATION"
    }
}
