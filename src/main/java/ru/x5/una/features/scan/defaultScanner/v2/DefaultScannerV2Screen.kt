/*
 * Hosts a scanner component as a navigation screen and passes the barcodes it reports back to the
 * previous screen. The remembered factory builds the component: it converts params into scanner
 * settings, and its back callback pops the stack with no result. Its result callback maps each
 * reported barcode to a UiBarcode, wraps the list in a DefaultScannerV2ScreenResult and pops with
 * it. The screen's only state is params, so parceling writes params alone, and Creator rebuilds
 * the screen by reading them back with the params' own creator.
 */
package ru.x5.una.features.scan.defaultScanner.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.DecomposeNode
import ru.x5.una.features.scan.defaultScanner.v2.model.UiBarcode
import ru.x5.una.kmp.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerContent

internal class DefaultScannerV2Screen(
    private val params: DefaultScannerV2ScreenParams,
) : DecomposeNode<ScannerComponent>(),
    ResultScreen<DefaultScannerV2ScreenResult>,
    Parcelable {

    /**
     * The getter is composable so it can read the navigator from composition; the returned lambda
     * captures that navigator and params for every later component creation.
     */
    override val componentFactory: (ComponentContext) -> ScannerComponent
        @Composable get() {
            val navigator = LocalStackNavigator.currentOrThrow
            // With no keys, remember keeps the first factory lambda for this composition slot, so
            // a different navigator seen on recomposition is not picked up.
            return remember {
                {
                    // Settings are recomputed from params each time the factory runs, so any
                    // component built here reflects the same immutable params.
                    DefaultScannerComponent(
                        componentContext = it,
                        onBack = { navigator.pop() },
                        settings = params.toScannerSettings(),
                        onResult = { barcodes ->
                            val result = DefaultScannerV2ScreenResult(
                                barcodes = barcodes.map { barcode ->
                                    UiBarcode(
                                        value = barcode.value,
                                        format = barcode.format,
                                        isManuallyEntered = barcode.isManuallyEntered,
                                    )
                                },
                            )
                            // The result is delivered under its class name as the key
                            pop(navigator, DefaultScannerV2ScreenResult::class.java.canonicalName as String, result)
                        },
                    )
                }
            }
        }

    @Composable
    override fun ComponentContent(component: ScannerComponent) {
        // Dark mode is forced regardless of the app's own theme setting.
        AppTheme(isDarkMode = true) {
            SystemUi {
                ScannerContent(
                    component = component,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Only params go into the parcel; Creator.createFromParcel reads exactly that block back, so
     * adding state here means reading it there in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        params.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<DefaultScannerV2Screen> {
        override fun createFromParcel(parcel: Parcel) =
            DefaultScannerV2Screen(DefaultScannerV2ScreenParams.CREATOR.createFromParcel(parcel))

        /**
         * Required by Parcelable.Creator for typed array creation; slots start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<DefaultScannerV2Screen>(size)
    }
}
