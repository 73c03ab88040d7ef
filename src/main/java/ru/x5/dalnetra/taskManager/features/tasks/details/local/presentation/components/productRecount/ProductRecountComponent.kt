/*
 * Declares the contract for a product recount screen in an MVI style: the UI sends Intent values,
 * renders State, reacts to one-shot Effect values and is navigated through Route values, all tied
 * together by BaseScreenComponent's type parameters. Two text-field child components hold the pack
 * count and the product count, and an observable dialog slot hosts the add-to-counted child.
 * Routes carry callbacks, so results such as scanned barcodes or dialog choices come back to the
 * component through lambdas, not return values.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.AddToCountedComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model.UiProductInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct

interface ProductRecountComponent : BaseScreenComponent<ProductRecountComponent.Intent,
        ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route> {
    /**
     * Value makes the slot observable; the slot is empty while no dialog is shown and holds one
     * AddToCountedComponent while it is.
     */
    val addToCountedDialog: Value<ChildSlot<*, AddToCountedComponent>>
    /**
     * The two counters are separate instances of one field type, so pack and product input stay
     * independent.
     */
    val packCountTextFieldComponent: ProductCountTextFieldComponent
    val productCountTextFieldComponent: ProductCountTextFieldComponent

    /**
     * Every field has a default, so State() can be built with no arguments, and the nullable
     * product fields mean the screen must render before product data is present.
     */
    data class State(
        val hasShowFullProductInfoPermission: Boolean = false,
        val canDelete: Boolean = false,
        val uiLocalInventoryTaskProduct: UiLocalInventoryTaskProduct? = null,
        val uiProductInfo: UiProductInfo? = null,
        val packSizeTextHint: String? = null,
        val addAvailable: Boolean = false,
        val showPackageCounter: Boolean = true,
        val initialCounts: InitialCounts? = null,
        val isFirstCount: Boolean = true,
        val originTypeLITask: OriginTypeLITask = OriginTypeLITask.UNKNOWN,
        val fullScreenLoader: Boolean = false,
        val lastAddedWeight: Double? = null,
    ) : UiState

    sealed interface Effect : UiEffect {

        /**
         * Sent once per addition, unlike lastAddedWeight in State, which keeps the value across
         * renders.
         */
        data class WeightAdded(val weight: Double) : Effect

    }

    /**
     * Each intent is a data object with no payload, so it only names the user action.
     */
    sealed interface Intent : UiIntent {

        data object BarScannerClick : Intent

        data object BackClick : Intent

        data object AddClick : Intent

        data object DeleteClick : Intent

        data object KeyboardApplyClick : Intent

        data object MovementHistoryClick : Intent

        data object OnImageClick : Intent

    }

    sealed interface Route : UiRoute {

        data class ProductRecount(
            val taskId: String,
            val localInventoryId: String,
            val productId: String,
            val canDeleteProduct: Boolean,
            val originTypeLITask: OriginTypeLITask,
            val substatus: LocalInventoryTaskSubstatus,
        ) : Route

        /**
         * The callback receives a list rather than a single barcode.
         */
        data class BarScanner(
            val onResult: (List<UiBarcode>) -> Unit,
        ) : Route

        /**
         * The changes are nullable, so leaving the screen can report no quantity change.
         */
        data class Back(
            val productId: String,
            val liProductQuantityChanges: LiProductQuantityChanges?,
        ) : Route

        /**
         * A plain class, not a data class, so two routes with the same plu are not equal.
         */
        class MovementHistory(
            val plu: String,
        ) : Route

        /**
         * The callbacks default to no-op lambdas, so a caller passes only the ones it needs, and
         * the title may be omitted.
         */
        data class Warning(
            val text: String,
            val buttonText: String,
            val title: String? = null,
            val onButtonClick: () -> Unit = {},
            val onDismiss: () -> Unit = {},
        ) : Route

        data class PhotoViewer(val imageUrl: String) : Route
        data class DeleteItemDialog(
            val fromProduct: Boolean,
            val onDelete: () -> Unit = {},
            val onDismiss: () -> Unit = {},
        ) : Route
    }
}
