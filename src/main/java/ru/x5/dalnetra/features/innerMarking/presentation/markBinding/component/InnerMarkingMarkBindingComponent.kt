/*
 * Declares the MVI contract of a deprecated screen for binding a mark to a receipt position. The
 * UI sends Intent values, renders State, and leaves through Route values. Scanning works in two
 * steps: the Scan route hands scanned barcodes back as a list through its callback, and ScanResult
 * carries a single barcode back in as an intent.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.model.InnerMarkingMarkBindingScreenData
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiInnerMarkingReceiptPosition
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")

interface InnerMarkingMarkBindingComponent : ScreenMviComponent<InnerMarkingMarkBindingComponent.Intent,
    InnerMarkingMarkBindingComponent.State, InnerMarkingMarkBindingComponent.Effect,
    InnerMarkingMarkBindingComponent.Route> {

  sealed interface Route : UiRoute {
    /**
     * Because this data class holds a lambda, equality compares the callback by reference. Two
     * Scan routes with different callbacks are therefore never equal.
     */
    data class Scan(
      val title: String?,
      val onResult: (List<UiBarcode>) -> Unit,
    ) : Route

    /**
     * A plain class, not a data class, so two Gallery routes with the same photo are still
     * distinct objects.
     */
    class Gallery(
      val photo: String
    ) : Route

    data class Finish(
      val pluWithBindedMark: String
    ) : Route

    data object Back : Route
  }

  /**
   * The defaults give the initial screen: no position, scanning off, date recalculation on, no
   * field errors and not loading. Each date has its own error text, and allFieldsError is kept
   * apart from them.
   */
  data class State(
    val screenData: InnerMarkingMarkBindingScreenData,
    val position: UiInnerMarkingReceiptPosition? = null,
    val isScanAvailable: Boolean = false,
    val isEnableDateRecalculation: Boolean = true,
    val expirationDateFieldError: String? = null,
    val productionDateFieldError: String? = null,
    val allFieldsError: String? = null,
    val isLoading: Boolean = false,
  ) : UiState

  sealed interface Intent : UiIntent {
    /**
     * A plain class, so each scan is a distinct object even when it carries an equal barcode.
     */
    class ScanResult(val barcode: UiBarcode) : Intent

    data object ScanClick : Intent

    data object ProductPhotoClick : Intent

    /**
     * The type allows a null date as well as a set one.
     */
    class ProductionDateChanged(val date: LocalDate?) : Intent

    class ExpirationDateChanged(val date: LocalDate?) : Intent

    data object BackClick : Intent
  }

  sealed interface Effect : UiEffect
}
