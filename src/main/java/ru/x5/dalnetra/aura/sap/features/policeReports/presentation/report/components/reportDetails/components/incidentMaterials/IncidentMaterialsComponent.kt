/*
 * Declares the contract of an MVI component for an incident's materials: a list of documents, two
 * photo slots, an editable number field and a read-only flag. The UI sends Intents and gets State
 * back, plus one Effect that asks it to copy text to the clipboard. Changes that the parent must
 * handle leave as Outcome events, such as number edits, print requests and upload failures. A
 * single bottom-sheet slot can host the print sheet, and isLoading is exposed separately from
 * State.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.SubjectPhoto
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.model.UiIncidentDocument
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintDocumentsBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintIncidentDocumentsParams
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType

interface IncidentMaterialsComponent : MviComponent<IncidentMaterialsComponent.Intent, IncidentMaterialsComponent.State, IncidentMaterialsComponent.Effect> {

    /**
     * The only child variant here is the print sheet.
     */
    sealed interface Child {
        class PrintSheet(val component: PrintDocumentsBottomSheetComponent) : Child
    }

    /**
     * The configuration type is star-projected, so observers see only the child; a slot holds at
     * most one child at a time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    data class State(
        val documents: List<UiIncidentDocument> = emptyList(),
        val suspectPhoto: PhotoSlot = PhotoSlot.Empty,
        val cuspPhoto: PhotoSlot = PhotoSlot.Empty,
        val cuspNumber: String = "",
        val isReadOnly: Boolean = false
    ) : UiState

    /**
     * Local points to a file path, while Remote carries the content inline as base64; both record
     * a name and a size in bytes.
     */
    sealed interface PhotoSlot {
        data class Local(
            val path: String,
            val name: String,
            val sizeBytes: Long,
        ) : PhotoSlot

        data class Remote(
            val base64: String,
            val name: String,
            val sizeBytes: Long,
        ) : PhotoSlot

        data object Empty : PhotoSlot
    }

    sealed interface Intent : UiIntent {
        data class CuspNumberChanged(val text: String) : Intent
        data object DisabledCuspTextFieldClick : Intent
        data object CuspNumberInputFinished : Intent

        data class PickPhotoFromCameraClick(val subject: SubjectPhoto) : Intent

        /**
         * The subject picks which of the two slots the photo belongs to.
         */
        data class PhotoPicked(
            val subject: SubjectPhoto,
            val sourcePath: String,
            val fileName: String,
            val sizeBytes: Long
        ) : Intent

        /**
         * Deletion uses one intent per slot rather than a subject parameter.
         */
        data object SuspectPhotoDeleteClick : Intent
        data object CuspPhotoDeleteClick : Intent

        data object DownloadDocumentsClick : Intent
    }

    sealed interface Effect : UiEffect {
        data class CopyToClipboard(val text: String) : Effect
    }

    /**
     * Unlike Effect, which the UI consumes, these events go to the parent through EventsComponent.
     */
    sealed interface Outcome : EventsComponent.Event.Outcoming {
        data class CuspNumberChanged(val text: String) : Outcome
        data object CuspNumberInputFinished : Outcome
        data object CuspCopiedToClipboard : Outcome
        data class PrintRequested(val params: PrintIncidentDocumentsParams) : Outcome

        data class UploadFailed(
            val subject: SubjectPhoto,
            val throwable: Throwable
        ) : Outcome
    }

    val isLoading: StateFlow<Boolean>
}

private const val BOTTOM_SHEET_CHILD_SLOT = "IncidentMaterialsBottomSheetSlot"

internal const val PDF_EXTENSION = ".pdf"

/**
 * Keeps code and name and always sets the extension to PDF_EXTENSION.
 */
internal fun IncidentDocumentType.toUi(): UiIncidentDocument =
    UiIncidentDocument(code, name, PDF_EXTENSION)
