/*
 * Models the dialogs a screen can show as a closed set of immutable variants; only
 * ConfirmCreateIncident carries a payload of type C, and the others use Nothing.
 */
package ru.x5.dalnetra.features.fivePost.common.presentation.model

import org.jetbrains.compose.resources.StringResource

/**
 * Because C is declared out, the variants typed with Nothing can be assigned to a dialog of any
 * cargo type.
 */
sealed interface UnaMigrationFivePostDialog<out C> {
    data class SimpleMessage(
        val dynamicMessage: String? = null,
        val staticMessageRes: StringResource? = null,
        val role: Role = Role.NONE,
    ) : UnaMigrationFivePostDialog<Nothing> {
        enum class Role {
            NONE,
            WARNING,
            ERROR,
            SUCCESS,
        }
    }

    data class ConfirmCreateIncident<out C>(
        val cargo: C,
    ) : UnaMigrationFivePostDialog<C>

    data class ConfirmRedirection(
        val barcode: String,
        val message: String,
    ) : UnaMigrationFivePostDialog<Nothing>

    data class ConfirmObtainDynamicCapacity(
        val barcode: String,
        val message: String,
    ) : UnaMigrationFivePostDialog<Nothing>

    data class AskFreeSpace(
        val barcode: String,
        val message: String,
    ) : UnaMigrationFivePostDialog<Nothing>
}
