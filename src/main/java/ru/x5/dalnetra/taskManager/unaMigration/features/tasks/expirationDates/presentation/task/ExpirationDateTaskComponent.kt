/*
 * Declares the MVI contract for an expiration-date task screen: the intents the component accepts,
 * the State it exposes, an Effect type, and the Routes it asks the host to navigate to. Task-level
 * intents are objects without data, while product-level intents carry a productId that refers to
 * an entry in State.products. Reassign and Scan routes carry callbacks, so their results come back
 * to the component directly rather than as intents.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ExpirationDateTaskProductFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiProductFilter

private const val KEY_SCAN_HARDWARE = "scanHardware"

interface ExpirationDateTaskComponent : ScreenMviComponent<
        ExpirationDateTaskComponent.Intent,
        ExpirationDateTaskComponent.State,
        ExpirationDateTaskComponent.Effect,
        ExpirationDateTaskComponent.Route
        > {

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

        data object ExecutorClick : Intent

        data object ReassignClick : Intent

        data object Instruction : Intent

        data object ScanClick : Intent

        data object Pause : Intent

        data object Resume : Intent

        data object Complete : Intent

        data object BringBack : Intent

        data object Start : Intent

        class NormalClick(val productId: String) : Intent

        class WriteOffClick(val productId: String) : Intent

        class CancelClick(val productId: String) : Intent

        /**
         * Carries the product a markdown was made for together with the ids of the markdowns that
         * were created.
         */
        class MarkdownCreated(
            val markdownTypedProduct: MarkdownTypedProduct,
            val createdMarkdownIds: List<Int>
        ) : Intent

        class MarkdownClick(val productId: String) : Intent

        class ProductFilterSelected(val filterType: ExpirationDateTaskProductFilters.FilterType) : Intent

        class ProductPhotoClick(val productId: String) : Intent

        class ProductCardClick(val productId: String) : Intent

        /**
         * Updates State.productsListAction, which starts as ProductsListAction.None.
         */
        class ProductsListActionChanged(val action: ProductsListAction) : Intent
    }

    // The Compose snapshot lists let the UI observe changes to individual elements. Because data
    // class copy() is shallow, a copied State shares the same list instances as the original, so
    // changing a list in one changes it in both.
    data class State(
        val isLoading: Boolean = false,
        val taskInfo: UiTaskInfo? = null,
        val userRole: Role? = null,
        val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
        val products: SnapshotStateList<UiExpirationDateProduct> = mutableStateListOf(),
        val productsListAction: ProductsListAction = ProductsListAction.None
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        object Back : Route

        data class OpenInstruction(val text: String) : Route

        class OpenEmployee(val employeeId: Long) : Route

        /**
         * departmentId is nullable. onResult takes an Int, so the reassignment result reaches the
         * component without going through an Intent.
         */
        class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            val onResult: (Int) -> Unit,
        ) : Route

        /**
         * Being a data class with a lambda field, two Scan routes compare equal only when they
         * hold the same function instance, because lambdas use reference equality.
         */
        data class Scan(val onResult: (List<UiBarcode>) -> Unit) : Route

        class ProductInfo(val taskId: String, val productId: String) : Route

        /**
         * Both markdown routes take the same MarkdownTypedProduct, so either screen can be opened
         * from the same product data.
         */
        class MarkdownPreDetailScan(val markdownTypedProduct: MarkdownTypedProduct): Route

        class MarkdownDetail(val markdownTypedProduct: MarkdownTypedProduct): Route

        class Gallery(val photos: List<String>, val position: Int) : Route
    }
}
