/*
 * Declares the contract of an MVI screen for creating a seal record. The view sends Intent values,
 * the component exposes a State, and navigation leaves through Route values. Scanning and photos
 * go out as routes to the scanner, camera and gallery, and their results come back as
 * SealScanResult and PhotoResult intents. Effect has no subtypes, so the screen gets no one-shot
 * effects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

@Deprecated("")
interface CreateSealComponent :
    ScreenMviComponent<CreateSealComponent.Intent, CreateSealComponent.State, CreateSealComponent.Effect, CreateSealComponent.Route> {

    /**
     * Sheet number, date and employee name are nullable until known. The two defaulted flags start
     * false, so callers supply only the other eight fields.
     */
    data class State(
        val accompanyingSheetNumber: String?,
        val date: LocalDateTime?,
        val photos: List<String>,
        val sealNumbers: List<String>,
        val employeeName: String?,
        val isEmptyBody: Boolean,
        val isPhotosAvailable: Boolean,
        val actionType: SealActionType,
        val isAccompanyingSheetScan: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        // Навигация
        data object BackClick : Intent
        data object AcceptClick : Intent

        //Номер пломбы
        data object SealScanClick : Intent
        /**
         * One scan may yield several barcodes, hence a list.
         */
        data class SealScanResult(val barcodes: List<UiBarcode>) : Intent
        data class DeleteSealClick(val sealNumber: String) : Intent

        //Фото
        data object AddPhotoClick : Intent
        data class PhotoClick(val photoPath: String) : Intent
        data class PhotoResult(val photos: List<String>) : Intent
        data class DeletePhotoClick(val photoPath: String) : Intent

        //Пустой кузов
        data class BodyIsEmptyCheckChange(val isChecked: Boolean) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        data object Back : Route
        data object Finish : Route

        /**
         * Both scan routes carry the same three texts for the scanner screen: description,
         * manual-entry title and wrong-format message.
         */
        class AccompanyingSheetScan(
            val description: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String
        ) : Route

        class SealsScan(
            val description: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String
        ) : Route

        data object Camera : Route
        /**
         * position is an index into photos and picks the picture shown first.
         */
        class Gallery(val photos: List<String>, val position: Int) : Route

    }
}
