/*
 * Declares the contract of an MVI screen for creating or editing a defect: the State it renders,
 * the Intents its user actions send, the Routes it can navigate to, and a per-field Errors holder.
 * State wraps a Defect together with flags for loading, edit mode, unsaved changes and which sheet
 * or picker is shown. Errors keeps one optional message per form field, and hasAny reports whether
 * any of them is set.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect

/**
 * Marked deprecated with an empty message, so use sites get a warning but no suggested
 * replacement.
 */
@Deprecated("")
interface CreateDefectComponent : ScreenMviComponent<CreateDefectComponent.Intent, CreateDefectComponent.State, UiEffect, CreateDefectComponent.Route> {

    /**
     * As a data class, State is replaced through copy on each change; progress is declared in the
     * body, so every copy recomputes it, but it takes no part in equals, hashCode or toString.
     */
    data class State(
        val isLoading: Boolean = false,
        val defect: Defect = Defect(),
        val isEdit: Boolean = false,
        val isChanged: Boolean = false,
        val errors: Errors = Errors(),
        val showDefectTypes: Boolean = false,
        val showExpirationUnitTypes: Boolean = false,
        val showDatePicker: Boolean = false,
        val showTimePicker: Boolean = false,
        val shouldDescriptionTitle: Boolean = false,
    ) : UiState {

        // Share of the attachment volume limit already used
        val progress = (defect.currentAttachmentVolume / defect.maxVolumeActAttachments).toFloat()

    }

    /**
     * Text-field intents carry the raw entered string, and picker intents carry the chosen value
     * as a string as well.
     */
    public sealed interface Intent : UiIntent {

        data object Init : Intent

        data object ConfirmExit : Intent

        data object BackClick : Intent

        data object SaveClick : Intent

        data object PickDefectTypeClick : Intent

        /** A sheet or picker of the form was closed (after a choice or without one). */
        data object PickersDismissed : Intent

        data class DefectTypePicked(val value: String) : Intent

        data class QuantityChanged(val value: String) : Intent

        data class SupplierChanged(val value: String) : Intent

        data class ExpirationUnitTypePicked(val value: String) : Intent

        data object PickExpirationUnitTypeClick : Intent

        data class ExpirationUnitCountChanged(val value: String) : Intent

        data object PickDateClick : Intent

        data class DatePicked(val value: String) : Intent

        data object PickTimeClick : Intent

        data class TimePicked(val value: String) : Intent

        data class CommentChanged(val value: String) : Intent

        /**
         * Photos are identified only by their path string, so clicking and deleting refer to a
         * photo by that path.
         */
        data class ClickPhoto(val path: String) : Intent

        data class DeletePhoto(val path: String) : Intent

        data object AddPhotoClick : Intent

        data class AddPhotos(val paths: List<String>) : Intent

    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data class Finish(val isEdit: Boolean) : Route
        /**
         * index points into photos.
         */
        data class Gallery(val photos: List<String>, val index: Int) : Route
        /**
         * Carries a callback instead of a result, so whoever handles this route returns the
         * captured paths by calling onResult.
         */
        data class OpenCamera(val onResult: (List<String>) -> Unit) : Route
    }

    data class Errors(
        val type: String? = null,
        val quantity: String? = null,
        val percent: String? = null,
        val expirationUnitCount: String? = null,
        val expirationUnitType: String? = null,
        val comment: String? = null,
        val supplierName: String? = null,
        val createdDate: String? = null,
        val createdTime: String? = null,
        val volumeError: String? = null
    ) {
        /**
         * A field counts only when its message is neither null nor empty, so Errors() gives false
         * and Errors(comment = "x") gives true.
         */
        fun hasAny(): Boolean = listOf(
            type, quantity, percent, expirationUnitCount,
            expirationUnitType, comment, supplierName,
            createdDate, createdTime, volumeError
        ).any { !it.isNullOrEmpty() }
    }

}

/**
 * Top-level and private, so these limits are visible only inside this file.
 */
private const val MAX_VOLUME_DEFAULT_MB = 20
private const val MIN_EXPIRATION_UNIT_COUNT_IN_HOURS = 12
private const val MAX_EXPIRATION_UNIT_COUNT_IN_HOURS = 72
private const val MIN_PERCENT_DEFECT_DEFAULT = 3f
