/*
 * Declares the MVI contract of a task screen: the intents a view can send, a snackbar effect, the
 * routes it can navigate to, and the state it renders. State keeps a product list plus version and
 * focus fields whose names match the parameters of the helper functions in
 * OldPriceTaskComponentKt.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components.UiOldPriceProduct

@Deprecated("")
interface OldPriceTaskComponent :
    ScreenMviComponent<OldPriceTaskComponent.Intent, OldPriceTaskComponent.State, OldPriceTaskComponent.Effect, OldPriceTaskComponent.Route> {
    sealed interface Intent : UiIntent {

        class Load(val taskId: String) : Intent

        class Reassigned(val employeeId: Int) : Intent

        object ChangeLayoutSettings : Intent

        class SelectedLayout(val layout: UiLayout?) : Intent

        /**
         * barCodeList is nullable, so a handler must treat null as well as an empty array.
         */
        class AdditionalProductList(
            val barCodeList: Array<UiBarcode>?
        ) : Intent

        class NoPriceTag(val productId: String) : Intent

        class ProductFocusHandled(val productId: String) : Intent

        object Start : Intent

        object ExecutorClick : Intent

        object ReassignClick : Intent

        object Complete : Intent

        object Scan : Intent

        object BringBack : Intent

        object PrintTags : Intent

        class RemoveTag(val productId: String) : Intent

        /**
         * path may be null, so a photo click can arrive without a usable file path.
         */
        class PhotoClick(val path: String?) : Intent

        object BackClick : Intent

        object Instruction : Intent
    }

    sealed interface Effect : UiEffect {

        data class SnackBar(val message: String) : Effect
    }

    sealed interface Route : UiRoute {

        object Back : Route

        /**
         * Besides the ids, the route carries an onResult callback that receives an Int id, so the
         * destination can hand a result back to whoever created the route.
         */
        class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            val onResult: (id: Int) -> Unit,
        ) : Route

        class Scan : Route

        object Finish : Route

        class Print(val productPriceTags: List<PrintPriceTagParams.PriceTag>) : Route

        /**
         * position is expected to be an index within photos.
         */
        class Gallery(val photos: List<String>, val position: Int) : Route

        class OpenEmployee(val employeeId: Int) : Route

        class Instruction(val text: String) : Route

        class LayoutSettings(val selectedLayout: UiLayout) : Route
    }

    /**
     * productItems is a Compose snapshot list, so its contents can change in place and be observed
     * without copying State. productListVersion counts list changes. pendingFocusProductPlu
     * becomes focusProductId only once productListVersion reaches
     * pendingFocusAfterProductListVersion, as findPendingFocusProductId computes.
     */
    data class State(
        val taskInfo: UiTaskInfo? = null,
        val productItems: SnapshotStateList<UiOldPriceProduct> = mutableStateListOf(),
        val userRole: Role = Role.WORKER,
        val isLoading: Boolean = false,
        val selectedLayout: UiLayout? = null,
        val productListVersion: Long = 0L,
        val pendingFocusProductPlu: String? = null,
        val pendingFocusAfterProductListVersion: Long? = null,
        val focusProductId: String? = null,
    ) : UiState
}
