/*
 * Hosts the old-price Compose screen in an activity and turns the view model's route events into
 * navigation: price-tag printing, a multi-barcode scanner, instruction, employee and gallery
 * screens, the layout settings dialog, or closing the activity. Scanner results flow back into the
 * view model as an event, and the system back press is handed to the view model instead of closing
 * the activity directly. The task id comes from the launching intent's extras and is passed to the
 * screen. Before the activity attaches, its base context is rebuilt with a fixed density and font
 * scale.
 */
package ru.x5.mrm.oldPrice.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.android.ext.android.inject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.oldPrice.ui.model.OldPriceRouteEvent
import ru.x5.mrm.oldPrice.ui.model.OldPriceUIEvent
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutDialogListData
import ru.x5.mrm.printPriceTag.layoutList.ui.rememberLayoutListDialogState
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.security.compose.clipboard.DisableClipboard

/**
 * Intent extra key under which callers pass the task id as a String; onCreate reads it when
 * building the screen.
 */
const val OLD_PRICE_TASK_ID_KEY = "old_price_task_key"

class OldPriceActivity : AppCompatActivity() {

    /**
     * Resolved lazily from Koin on first access; supplies the activity result contracts and the
     * calls that open other screens.
     */
    private val router: AppRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is laid out edge to edge, drawing behind the system bars instead of being inset
        // by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AppTheme {
                SystemUi {
                    DisableClipboard(enabled = true) {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = AppTheme.colors.background5,
                        ) {
                            // viewModel() scopes the instance to this activity, so the same view
                            // model is returned across recompositions and configuration changes.
                            val viewModel = viewModel<OldPriceViewModel>()
                            // The print result is ignored because onResult is empty; nothing is
                            // reported back to the view model after printing.
                            val openPrintPriceTag =
                                rememberLauncherForActivityResult(
                                    contract = router.contractPrintPriceTag(),
                                    onResult = {}
                                )

                            val scanBarcode =
                                rememberLauncherForActivityResult(
                                    contract = router.contractScan(),
                                    onResult = { barcodes: List<UiBarcode>? ->
                                        barcodes?.also {
                                            // Only a non-null result is forwarded; a null result
                                            // posts nothing, while an empty list is still posted
                                            // as an empty array.
                                            viewModel.postEvent(
                                                OldPriceUIEvent.AdditionalProductList(
                                                    barCodeList = barcodes.toTypedArray()
                                                )
                                            )
                                        }
                                    }
                                )

                            // Back presses are always intercepted, so the activity closes only
                            // when the view model answers with a Finish route event.
                            BackHandler(enabled = true) {
                                viewModel.postEvent(OldPriceUIEvent.BackClick)
                            }

                            // Dialog state is remembered across recompositions and shown by the
                            // ShowLayoutSettings branch below.
                            val layoutListState = rememberLayoutListDialogState()

                            // The listener is set again each time this content recomposes; each
                            // branch maps one route event to one navigation action, and launchers
                            // are used only from inside this callback.
                            viewModel.setRouteListener { event ->
                                when (event) {
                                    is OldPriceRouteEvent.Finish -> finish()
                                    is OldPriceRouteEvent.Instruction -> {
                                        router.openInstruction(this, event.text)
                                    }
                                    is OldPriceRouteEvent.Print -> {
                                        // The product price tags carried by the event are wrapped
                                        // in PrintPriceTagParameters for the print contract.
                                        openPrintPriceTag.launch(
                                            PrintPriceTagParameters(event.productPriceTags)
                                        )
                                    }
                                    is OldPriceRouteEvent.Scan -> scanBarcode.launch(
                                        DefaultScannerActivityParameters(
                                            isMultiScan = true,
                                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                                            description = getString(R.string.hardware_multi_scan_instruction),
                                            isAvailableManualEnter = true,
                                            manualEnterButtonText = getString(R.string.enter_barcode_or_plu)
                                        )
                                    )
                                    is OldPriceRouteEvent.ShowLayoutSettings -> layoutListState.showDialog(
                                        layoutDialogListData = LayoutDialogListData(
                                            selectedLayout = event.selectedLayout
                                        )
                                    )
                                    is OldPriceRouteEvent.OpenEmployee -> router.openEmployee(
                                        this,
                                        event.employeeId
                                    )
                                    is OldPriceRouteEvent.Gallery -> router.openGallery(
                                        this,
                                        event.photos,
                                        event.currentPosition
                                    )
                                }
                            }

                            // taskId is null when the Activity was started without the
                            // OLD_PRICE_TASK_ID_KEY extra.
                            OldPriceScreen(
                                layoutListState,
                                viewModel,
                                taskId = intent.extras?.getString(OLD_PRICE_TASK_ID_KEY)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the activity's context from a copy of the incoming configuration, so the original
     * configuration object is not mutated; if newBase is null, null is passed to super.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                // Together with the stable device density, a font scale of 1 makes layout ignore
                // the user's display-size and font-size settings.
                configuration.fontScale = 1f
                newBase.createConfigurationContext(configuration)
            }
        )
    }
}
