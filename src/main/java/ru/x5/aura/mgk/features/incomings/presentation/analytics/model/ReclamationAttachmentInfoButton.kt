/*
 * A closed Button set with one singleton, Delete, whose name is the constant DELETE.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationAttachmentInfoButton : Button() {
    data object Delete : ReclamationAttachmentInfoButton() {
        override val name = "DELETE"
    }
}
