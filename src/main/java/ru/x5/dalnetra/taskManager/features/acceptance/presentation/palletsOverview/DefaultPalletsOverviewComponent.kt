package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__document_successfully_completed
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.IncomingReleaseUseCase

/**
 * Screen component for a single arrival; arrivalId is fixed at construction and is the only
 * argument passed to the release use case.
 */
internal class DefaultPalletsOverviewComponent(
    componentContext: ComponentContext,
    private val arrivalId: Long,
    private val incomingReleaseUseCase: IncomingReleaseUseCase,
    ): DefaultUiComponent<PalletsOverviewState, PalletsOverviewComponent.Route>(
    componentContext = componentContext,
    initialState = PalletsOverviewState(),
), PalletsOverviewComponent {

    init {
        printModel()
    }

    override fun scanBarcode(barcode: String) {
        launch {
            try {
                showLoading()
            } finally {
                hideLoading()
            }
        }
    }

    override fun incomingRelease() {
        // Errors are logged and shown by launchWithErrorLoading, which also wraps the block in its own loading state
        launchWithErrorLoading {
            showLoading()
            try {
                incomingReleaseUseCase(arrivalId)

                // The dialog is reached only after the use case returns normally, so a thrown
                // error skips it. Navigation back happens only when the user taps the dialog's
                // action button.
                showDialog(
                    dialog = Dialog.Alert(
                        config = DialogConfig.Alert(
                            message = getString(Res.string.features_acceptance__document_successfully_completed),
                            actionButton = getString(Res.string.features_acceptance__ok)
                        ),
                        onActionClick = {
                            route(PalletsOverviewComponent.Route.Back)
                        }
                    )
                )
            } finally {
                // Runs in finally so the loading state is cleared whether the release succeeds or
                // throws.
                hideLoading()
            }
        }
    }

    override fun showPallet() {
        route(PalletsOverviewComponent.Route.PalletContent(pallet))
    }
}
