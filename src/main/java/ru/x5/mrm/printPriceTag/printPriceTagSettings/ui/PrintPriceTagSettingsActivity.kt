/*
 * Hosts the price-tag print settings screen. It builds the Compose tree inside the app theme,
 * system UI and clipboard wrappers, then connects the view model to the activity. Back presses
 * reach the view model as UI events, and the view model answers with route events that either
 * close the activity or open the printer list dialog. The same dialog state and view model go to
 * both the route listener and PrintPriceTagSettingsScreen. attachBaseContext runs before onCreate
 * and fixes the density and font scale this whole tree renders with.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsRouteEvent
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsUIEvent
import ru.x5.mrm.printPriceTag.printerList.ui.rememberPrinterListDialogState
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListDialogData
import ru.x5.una.security.compose.clipboard.DisableClipboard

class PrintPriceTagSettingsActivity : ComponentActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw edge to edge behind the status and navigation bars instead of the
        // window insetting it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        setContent {
            AppTheme {
                SystemUi {
                    DisableClipboard(true) {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = AppTheme.colors.background5,
                        ) {
                            // Created once here so the route listener and the screen drive the
                            // same dialog.
                            val printerListDialogState = rememberPrinterListDialogState()
                            // viewModel() scopes it to this activity, so it outlives configuration
                            // changes such as rotation.
                            val printPriceTagSettingsViewModel: PrintPriceTagSettingsViewModel = viewModel()
                            
                            // The system back press goes to the view model instead of finishing
                            // directly. The activity closes only when the view model emits the
                            // BackClick route event.
                            BackHandler {
                                printPriceTagSettingsViewModel.postEvent(PrintPriceTagSettingsUIEvent.BackClick)
                            }
                            
                            // The OpenPrinterList route passes its type, printer list and current
                            // printer name on to the dialog unchanged.
                            printPriceTagSettingsViewModel.setRouteListener { routeEvent ->
                                when (routeEvent) {
                                    is PrintPriceTagSettingsRouteEvent.BackClick -> finish()
                                    
                                    is PrintPriceTagSettingsRouteEvent.OpenPrinterList -> printerListDialogState.showDialog(
                                        PrinterListDialogData(
                                            routeEvent.type,
                                            routeEvent.printers,
                                            routeEvent.currentPrinterName,
                                        )
                                    )
                                }
                            }
                            
                            PrintPriceTagSettingsScreen(
                                printerListDialogState,
                                printPriceTagSettingsViewModel,
                            )
                        }
                    }
                }
            }
        }
    }
    
    
    // Pins density and font scale so the UI ignores the system display and font size settings.
    override fun attachBaseContext(newBase: Context?) {
        var context: Context? = null
        if (newBase != null) {
            // Copies the configuration so the changes below don't touch the base context's own
            // Configuration object.
            val configuration: Configuration? = newBase.resources?.configuration?.let { Configuration(it) }
            if (configuration != null) {
                // DENSITY_DEVICE_STABLE is the device's default density, so the user's
                // display-size setting has no effect.
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                configuration.fontScale = 1.0f
                context = newBase.createConfigurationContext(configuration)
            }
        }
        // The context stays null when newBase or its configuration is null, and that value is what
        // gets passed on.
        super.attachBaseContext(context)
    }
}
