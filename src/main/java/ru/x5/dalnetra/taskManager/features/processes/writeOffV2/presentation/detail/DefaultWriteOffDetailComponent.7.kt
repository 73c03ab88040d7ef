/*
 * Drives a write-off document's detail screen for the document given by documentId. When a scanned
 * product is handed to checkAndNavigate, it looks up the product's marking info and the user's
 * commercial network. If the product may be written off, it routes to the position screen;
 * otherwise it shows an error dialog. Closing or dismissing any error dialog goes through
 * resetAndHideLoading, which clears the stored barcode and the loading flag. It also builds a
 * fixed document and a list of positions for loading.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import androidx.compose.runtime.snapshots.SnapshotStateList
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__close
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__processing_this_type_product_not_added_Aura
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_not_found_gk
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_temporarily_unavailable
import org.jetbrains.compose.resources.getString
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

class DefaultWriteOffDetailComponent(
    private val documentId: Long,
) :
    WriteOffDetailComponent,
    DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>() {

    /**
     * Cleared only in resetAndHideLoading, together with the loading flag.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * Both dialogs use this as onDismiss, and their close button uses it as its action. So
     * whichever way a dialog closes, the barcode ends up null and isLoading ends up false.
     */
    private fun resetAndHideLoading() {
        scannedBarcode = null
        updateState { it.copy(isLoading = false) }
    }

    /**
     * The availability check suspends while marking info is fetched. The analytics event fires
     * only when navigation actually happens. On the unavailable branch, loading stays on until the
     * dialog is closed.
     */
    private suspend fun checkAndNavigate(product: WriteOffProduct) {
        if (isProductAvailableForWriteOff(product)) {
            analytics.scanOpenPosition()
            route(Route.Position(documentId = documentId, product = product))
        } else {
            showProductUnavailableDialog()
        }
    }

    /**
     * Проверка доступности товара для списания.
     * - TS5: товар недоступен, если в affordances есть одно из: alcohol-box, alcohol-alcohol-stamp
     * - Другие сети: товар доступен, только если в affordances нет этих значений и markingCategory == NOT_MARKED
     *
     * Возвращает true, если товар доступен для списания
     */
    private suspend fun isProductAvailableForWriteOff(product: WriteOffProduct): Boolean {
        // If there is no user info or no network, isTS5 is false, so the stricter non-TS5 rule
        // applies.
        val userInfo = userInfoFlowStorage.getOrNull()
        // Uppercasing makes the match case-insensitive, so "ts5" also selects the TS5 rule.
        val commercialNetwork = userInfo?.commercialNetwork?.uppercase() ?: ""
        val isTS5 = commercialNetwork == "TS5"

        // Marking info is fetched by PLU on every call; nothing is cached here.
        val markingInfo = getProductMarkingInfoUseCase(product.plu)
        // Null affordances are treated as none, so only the marking category can block the
        // product.
        val affordances = markingInfo.affordances ?: emptyList()
        
        // Проверяем наличие проблемных affordances
        val hasProblematicAffordance = affordances.any { affordance ->
            affordance == "alcohol-box" || affordance == "alcohol-alcohol-stamp"
        }
        
        // Проверяем markingCategory
        val isNotMarked = markingInfo.markingCategory == "NOT_MARKED"

        // Логика определения недоступности
        val isUnavailable = if (isTS5) {
            // Для TS5: недоступен только если есть проблемный affordance
            hasProblematicAffordance
        } else {
            // Для других сетей: недоступен, если есть проблемный affordance ИЛИ markingCategory != NOT_MARKED
            hasProblematicAffordance || !isNotMarked
        }

        // Example: with affordances null and a markingCategory other than "NOT_MARKED",
        // isNotMarked is false. Under TS5, isUnavailable is false, so this returns true. Under any
        // other network, isUnavailable is true, so this returns false.
        return !isUnavailable
    }

    /**
     * Error dialog with a message only and no description.
     */
    private suspend fun showProductNotFoundDialog() {
        val config = BaseScreenComponent.DialogConfig.Error(
            message = getString(Res.string.features_write_off_v2__product_not_found_gk),
            onDismiss = ::resetAndHideLoading,
            buttons = listOf(createCloseButton())
        )
        // The dialog stays shown until dismissed or closed; both paths reset the barcode and
        // loading.
        showDialog(config)
    }

    /**
     * Same dialog shape as the not-found case, with an added description line.
     */
    private suspend fun showProductUnavailableDialog() {
        val config = BaseScreenComponent.DialogConfig.Error(
            message = getString(Res.string.features_write_off_v2__product_temporarily_unavailable),
            description = getString(Res.string.features_write_off_v2__processing_this_type_product_not_added_Aura),
            onDismiss = ::resetAndHideLoading,
            buttons = listOf(createCloseButton())
        )
        showDialog(config)
    }

    /**
     * Suspends because getString loads the localized text from resources.
     */
    private suspend fun createCloseButton(): BaseScreenComponent.DialogConfig.Button {
        return BaseScreenComponent.DialogConfig.Button(
            text = getString(Res.string.features_write_off_v2__close),
            action = ::resetAndHideLoading,
        )
    }

    /**
     * All values are fixed apart from expirationDate, which takes the current time on each call.
     * The id is -1.
     */
    private fun getWriteOffDocumentForLoading() = UiWriteOffDocument(
        number = "B2062100015232",
        datetime = "Списание 31.05.26 14:23",
        createdBy = null,
        reason = UiWriteOffReason(
            code = "961",
            name = "Потери в следствии порчи товара",
        ),
        expirationDate = LocalDateTime.now(),
        volume = 200F,
        comment = null,
        deleted = false,
        changed = false,
        workingDocumentExists = false,
        loaded = false,
        positionsCount = 1,
        isAlreadyProcessed = false,
        loadingState = null,
        id = -1,
    )

    /**
     * Three identical manual-count positions for the same product with null counts. Their ids are
     * 0, -1 and -2, derived from the index.
     */
    private fun getWriteOffPositionsForLoading(): SnapshotStateList<UiWriteOffDocumentTypedPosition> =
        SnapshotStateList(3) { index ->
            UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                id = -index.toLong(),
                product = UiWriteOffDocumentTypedPosition.UiProduct(
                    plu = "120",
                    productId = null,
                    productName = "Бананы",
                    unit = ProductUnit.ST,
                    volume = 25F,
                ),
                doc = null,
                count = null,
                confirmedCount = null,
                lotNumber = null,
            )
        }
}
