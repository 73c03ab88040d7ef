/*
 * Defines the expiration calculator screen as a navigation node that draws its UI from uiState and
 * turns each user action into an ExpirationCalculatorUIEvent sent through postEvent. Input comes
 * from a production-date picker, a shelf-life number field with a unit dropdown, the hardware
 * scanner, and a camera scanner opened on a Scan route event. Both scanner paths post the same
 * ScanResult event. When the state has an expiration date, a banner compares it with the current
 * time and marks it red or green. Route events handle back and scan, and the screen is Parcelable
 * so a navigation stack can save it.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDateTime
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorRouteEvent
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorUIEvent
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorUIState
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ShelfLifeUnit
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
import ru.x5.mrm.composeUiComponents.date.DateTimeTextField
import ru.x5.mrm.composeUiComponents.dropdown.Dropdown
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.mrm.navigation.core.node.NavigationNode


/**
 * Builds the initial node for the activity's navigation host; each call returns a new screen
 * instance.
 */
fun screenExpirationCalculator(): NavigationNode {
    return ExpirationCalculatorScreen()
}

class ExpirationCalculatorScreen : VMScreen<
        ExpirationCalculatorUIEvent,
        ExpirationCalculatorUIState,
        ExpirationCalculatorRouteEvent
        >() {

    @Composable
    override fun getViewModel() = viewModel<ExpirationCalculatorViewModel>()

    @Composable
    override fun ScreenContent() {
        InitEffect { postEvent(ExpirationCalculatorUIEvent.Init) }
        AppTheme {
            SystemUi {
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Keyed on uiMessage, the effect runs again whenever a new message is set; the
                // onDismiss callback above resets it to null, so an equal message can be shown
                // again later.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The hardware scanner is turned off while isLoading is true, so no new ScanResult
                // events are posted while the loader is shown; its errors go to postError instead
                // of the event stream.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(ExpirationCalculatorUIEvent.ScanResult(it)) },
                    onError = ::postError,
                    enabled = !isLoading,
                )

                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        topBar = { TopBar() },
                        floatingActionButton = {
                            FloatingActionButton(
                                onClick = { postEvent(ExpirationCalculatorUIEvent.ScanClick) },
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(ru.x5.mrm.resources.R.drawable.icon_scan),
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp)
                                )
                            }
                        },
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        backgroundColor = AppTheme.colors.surface
                    ) { paddingValues ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(paddingValues)
                                .padding(AppTheme.dimens.offset.side),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Only the top-start corner keeps its radius here and only the top-end
                            // corner on the dropdown below, so the fields read as one block with
                            // rounded top corners.
                            DateTimeTextField(
                                dateTime = uiState.productionDate,
                                onDateTimeChange = {
                                    postEvent(ExpirationCalculatorUIEvent.ProductionDateChange(it))
                                },
                                modifier = Modifier.fillMaxWidth(),
                                labelText = stringResource(R.string.production_date),
                                shape = AppTheme.shapes.small.copy(
                                    topEnd = ZeroCornerSize,
                                    bottomEnd = ZeroCornerSize,
                                    bottomStart = ZeroCornerSize,
                                )
                            )

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // A null shelf life shows an empty field. Text that does not parse
                                // as an Int, including an empty field or a value above
                                // Int.MAX_VALUE such as 99999999999, posts null and clears the
                                // shelf life.
                                AppTextField(
                                    modifier = Modifier.weight(1f),
                                    labelText = stringResource(R.string.shelf_life),
                                    text = uiState.shelfLife?.toString(),
                                    onTextChanged = {
                                        postEvent(ExpirationCalculatorUIEvent.ShelfLifeChange(it.toIntOrNull()))
                                    },
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                    ),
                                    textFormatter = remember { PositiveIntTextFieldValueFormatter() },
                                )

                                // The options list follows the order of ShelfLifeUnit.entries, so
                                // the enum ordinal used as the selected index matches the option's
                                // position in the list. ShelfLifeUnit.of maps the chosen index
                                // back to a unit, and if it returns null, no event is posted.
                                Dropdown(
                                    modifier = Modifier.weight(1f),
                                    selectedOptionIndex = uiState.shelfLifeUnit.ordinal,
                                    options = ShelfLifeUnit.entries.map { resolveShelfLifeUnitName(it) },
                                    shape = AppTheme.shapes.small.copy(
                                        topStart = ZeroCornerSize,
                                        bottomEnd = ZeroCornerSize,
                                        bottomStart = ZeroCornerSize,
                                    ),
                                    onOptionSelect = { id, _ ->
                                        ShelfLifeUnit.of(id)?.let {
                                            postEvent(ExpirationCalculatorUIEvent.ShelfLifeUnitChange(it))
                                        }
                                    }
                                )
                            }

                            // The banner is shown only when the state has an expiration date; this
                            // screen never calculates that date, it only displays it.
                            uiState.expirationDate?.let {
                                // Both sides are converted with withLocalTimeZone before
                                // comparing. Because the check is less than or equal, an
                                // expiration at 10:00 checked at exactly 10:00 already counts as
                                // expired.
                                val isExpired = it.withLocalTimeZone() <= LocalDateTime.now().withLocalTimeZone()
                                ContentBanner(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = resolveTitle(isExpired),
                                    text = stringResource(
                                        R.string.valid_until_value,
                                        it.format(DateTimePattern.DD_MM_YYYY_HH_MM)
                                    ),
                                    color = when {
                                        isExpired -> AppTheme.colors.negative
                                        else -> AppTheme.colors.positive
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun resolveTitle(isExpired: Boolean): String =
        if (isExpired) {
            stringResource(R.string.product_is_expired)
        } else {
            stringResource(R.string.product_is_not_expired)
        }

    @Composable
    private fun resolveShelfLifeUnitName(shelfLifeUnit: ShelfLifeUnit): String =
        when (shelfLifeUnit) {
            // The when is exhaustive over the three units, so adding a unit to the enum will not
            // compile until it gets a name here.
            ShelfLifeUnit.HOUR -> stringResource(R.string.hour)
            ShelfLifeUnit.DAY -> stringResource(R.string.day)
            ShelfLifeUnit.MONTH -> stringResource(R.string.month)
        }

    @Composable
    private fun TopBar() {
        // The back icon posts the same BackClick event as the system back handler, so both paths
        // go through one route event.
        AppTopBar(
            title = stringResource(R.string.expiration_calculator),
            navigationIcon = {
                IconButton(
                    onClick = { postEvent(ExpirationCalculatorUIEvent.BackClick) }
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.icon_back),
                        contentDescription = null,
                    )
                }
            },
        )
    }

    @Composable
    override fun HandleRouteEvents() {
        // The activity, router and navigator are read once during composition and captured by the
        // route event handler below.
        val context = LocalContext.current
        val activity = context.activity
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // The launcher is registered during composition, before any Scan event can use it. Only
        // the first returned barcode is used, and a null or empty result, as when the scan is
        // cancelled, posts nothing.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan()
        ) { barcodes: List<UiBarcode>? ->
            barcodes
                ?.firstOrNull()
                ?.let { postEvent(ExpirationCalculatorUIEvent.ScanResult(it)) }
        }

        BackHandler {
            postEvent(ExpirationCalculatorUIEvent.BackClick)
        }

        RouteEventsEffect {
            when (it) {
                is ExpirationCalculatorRouteEvent.Back -> {
                    // If pop reports that no screen was left to return to, this is the last node,
                    // so the whole activity is closed.
                    val hasBackStack = navigator.pop()
                    if (hasBackStack.not()) {
                        activity.finish()
                    }
                }

                is ExpirationCalculatorRouteEvent.Scan -> {
                    // The camera scanner accepts product or price-tag formats and also offers
                    // manual barcode or PLU entry; its button and title text are resolved from the
                    // activity at launch time.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            title = activity.getString(ru.x5.mrm.resources.R.string.scan_product),
                            isAvailableManualEnter = true,
                            manualEnterButtonText = activity.getString(R.string.enter_barcode_or_plu)
                        )
                    )
                }
            }
        }
    }

    override fun describeContents() = 0

    // A single int is written and read back and discarded in createFromParcel, so writes and reads
    // stay in step; no screen fields are stored, and each restore builds a new instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ExpirationCalculatorScreen> {
        override fun createFromParcel(parcel: Parcel): ExpirationCalculatorScreen {
            parcel.readInt()
            return ExpirationCalculatorScreen()
        }

        override fun newArray(size: Int): Array<ExpirationCalculatorScreen?> = arrayOfNulls(size)
    }
}
