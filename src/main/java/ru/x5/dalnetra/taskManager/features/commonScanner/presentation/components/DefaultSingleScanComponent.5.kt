/*
 * Drives a single-scan product screen, turning user actions into write-off and local stocktaking
 * requests. Each action reads the current product from productData; write-off handling also needs
 * writeOffReasons to match the reason the user picked. Work runs through launchWithErrorRoot,
 * which shows failures either as a dialog or as a snackbar with a retry that re-runs the same
 * step. The local stocktaking path records its last parameters so a later retry can rebuild the
 * request with changed values.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__write_off_created
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingParams
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiWriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot

class DefaultSingleScanComponent(
    componentContext: ComponentContext,
    private val output: (SingleScanComponent.Output) -> Unit = {},
    private val context: Context,
    initialStoreDivisionId: Int,
    initialStateProvider: () -> SingleScanComponent.State,
    override val source: SingleScanSource = SingleScanSource.CAMERA,
    override val eventsDispatcher: EventsDispatcher?,
    override val settingsRepository: SettingsRepository,
    private val getLabelDataUseCase: GetLabelDataUseCase,
    private val printLabelsUseCase: PrintLabelsUseCase,
    private val getLocalStocktakingProductUseCase: GetLocalStocktakingProductUseCase,
    private val addProductToLocalStocktakingUseCase: AddProductToLocalStocktakingUseCase,
    private val checkProductAvailabilityForTerritoryUseCase: CheckProductAvailabilityForTerritoryUseCase,
    private val processCode: String?,
    private val toast: Toast
) : DefaultScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route>(
    componentContext = componentContext,
    initialState = initialStateProvider()
), SingleScanComponent {

    // Set on every stocktaking attempt and read only by retryAddToLocalStocktaking, so it always
    // holds the most recent request, including one that failed.
    private var lastAddToLocalStocktakingParams: AddProductToLocalStocktakingParams? = null

    // Null means no product is known, so both add actions stop early or report an error.
    private var productData: ProductWithStacks? = null

    // While this list is empty, addProductToWriteOff finds no matching reason and returns without
    // doing anything.
    private var writeOffReasons: List<WriteOffReason> = emptyList()

    private fun onAddToWriteOffClick() {
        val plu = productData?.product?.plu
        if (plu == null) {
            // Without a PLU the reasons dialog is never opened, so no write-off can start for an
            // unknown product.
            launch { showErrorDialog(messageProductNotFound) }
            return
        }
        // The snackbar retry calls the whole handler again, so the PLU check runs again before the
        // dialog is shown.
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { onAddToWriteOffClick() }) {
            showWriteOffReasonsDialog()
        }
    }

    private fun addProductToWriteOff(reason: UiWriteOffReason) {
        // Unlike the click handler, a missing PLU here ends the call silently with no message.
        val plu = productData?.product?.plu ?: return
        // Map the selected UI reason back to the loaded domain reason by its code
        val domainReason = writeOffReasons.firstOrNull { it.code == reason.code } ?: return
        // Errors while creating the write-off are shown as a dialog, with no automatic retry.
        launchWithErrorRoot(ShowErrorConfig.Dialog) {
            val documentId = createWriteOff(plu, domainReason)
            showWriteOffCreatedDialog(documentId)
        }
    }

    private suspend fun showWriteOffCreatedDialog(documentId: Long) {
        postMessage(SnackbarMessage(getString(Res.string.common_scanner__write_off_created)))
    }

    private fun onAddToLocalStocktakingClick() {
        singleScanComponentAnalytics.localStocktakingButtonClick()
        // The PLU is used first, and the article number only when there is no PLU.
        val article = productData?.product?.plu ?: productData?.product?.article ?: ""
        executeAddToLocalStocktaking(AddProductToLocalStocktakingParams(article))
    }

    private fun executeAddToLocalStocktaking(params: AddProductToLocalStocktakingParams) {
        // The parameters are stored before launching, so a retry built from them matches the
        // request that just ran.
        lastAddToLocalStocktakingParams = params
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { executeAddToLocalStocktaking(params) }) {
            addProductToLocalStocktakingUseCase(params)
        }
    }

    // Repeats the last local stocktaking request with parameters adjusted by transform
    private fun retryAddToLocalStocktaking(transform: (AddProductToLocalStocktakingParams) -> AddProductToLocalStocktakingParams?) {
        // Does nothing if no stocktaking request has been made yet; a null result from transform
        // also cancels the retry.
        val currentParams = lastAddToLocalStocktakingParams ?: return
        val newParams = transform(currentParams) ?: return
        executeAddToLocalStocktaking(newParams)
    }
}
