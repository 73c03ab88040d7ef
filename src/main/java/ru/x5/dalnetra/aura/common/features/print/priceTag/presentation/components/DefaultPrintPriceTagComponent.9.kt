/*
 * Drives a print screen through an MVI base component. Private helpers load printers while
 * toggling a loading flag in state, pick a colour-print flag from the store's network, gate a
 * further call on a user permission, and build a confirmation dialog that routes to print
 * settings. fetchPriceTagsWithPrinters starts two independent coroutines, one for printers and one
 * for the permission check, so neither waits on the other. The colour flag lives in a mutable
 * field written during the printer load rather than in State.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Effect
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Route
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.State
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__cancel
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_printers_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__select_printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Price-tag print screen component: loads the printers and the colour-print
 * setting, fetches the price-tag promo for users holding the print permission,
 * and builds the dialog shown when no printers are available.
 */
@Deprecated("")
class DefaultPrintPriceTagComponent(
    componentContext: ComponentContext,
    private val fetchPrintersUseCase: FetchPrintersUseCase,
    private val userInfoStorage: UserInfoStorage,
    private val getColorPrintIsEnabledUseCase: GetColorPrintIsEnabledUseCase,
    private val storeInfoStorage: StoreInfoStorage,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
),
    PrintPriceTagComponent {

    /**
     * Written inside fetchPrinters before the printer fetch. It stays false until that load has
     * read the store network, and is set to false again for TS5 stores.
     */
    private var isColorPrintEnabled = false

    /**
     * Sets isLoadingPrinters to true, then clears it on both success and a handled error, so the
     * flag returns to false unless the coroutine is cancelled.
     */
    private fun fetchPrinters() {
        launch {
            updateState { it.copy(isLoadingPrinters = true) }
            runCatching {
                // Uppercasing makes the comparison case-insensitive, e.g. a stored "ts5" becomes
                // "TS5" and matches. A missing store or network yields null, which never matches,
                // so the use case is asked instead.
                val storeNetwork = storeInfoStorage.get()?.commercialNetwork?.uppercase()
                // Colour printing is always off for the TS5 network
                isColorPrintEnabled = if (storeNetwork == CN_TS5) {
                    false
                } else {
                    getColorPrintIsEnabledUseCase()
                }
                // Its returned value becomes the success result of runCatching; a throw here or in
                // the colour check lands in onFailure.
                fetchPrintersUseCase()
            }.onFailure { e ->
                Logger.e("", e)
                // runCatching also catches cancellation. ensureActive rethrows only when this
                // coroutine is really cancelled; otherwise the exception falls through to the
                // error handler like any other failure.
                if (e is CancellationException) {
                    kotlinx.coroutines.currentCoroutineContext().ensureActive()
                }
            }
                .legacyHandleGkError(
                    featureTag = this::class.simpleName.orEmpty(),
                    errorHandler = {
                        updateState { state -> state.copy(isLoadingPrinters = false) }
                    },
                )
                .onSuccess { updateState { it.copy(isLoadingPrinters = false) } }
        }
    }

    private fun fetchPriceTagsWithPrinters() {
        fetchPrinters()
        launch {
            // A missing user or permission list counts as no permission, so the extra call is
            // skipped.
            val userHasPrintPermission = userInfoStorage.get()
                ?.permissions?.contains("CHIZHIK_MAIN_PRINT") ?: false
            if (userHasPrintPermission) fetchPriceTagPromo()
        }
    }

    /**
     * Strings are resolved with the suspending getString, so the dialog can be built only from a
     * coroutine. The positive button's action navigates to print settings.
     */
    private suspend fun createNoPrintersDialog(): Dialog = Dialog.Confirmation(
        config = DialogConfig.Confirmation(
            message = getString(Res.string.features_print_price_tag__no_printers_message),
            positiveButtonText = getString(Res.string.features_print_price_tag__select_printer),
            negativeButtonText = getString(Res.string.features_print_price_tag__cancel),
        ),
        action = { route(Route.PrintSettings) },
    )

    /**
     * Compared against the uppercased commercial network name.
     */
    private companion object {
        const val CN_TS5 = "TS5"
    }
}
