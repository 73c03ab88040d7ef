/*
 * Compose screen for entering a parcel barcode by hand and choosing a reason from a dropdown
 * before saving. InventoryEnterManual keeps the typed barcode and the chosen reason as local
 * state, enables the save button only when both are present, and hands them to onSaveButtonClick.
 * A private AppScaffold wrapper adds a loading overlay and shows the caller's uiMessage, clearing
 * it on dismiss, while AppTopBar and BottomBar supply the close arrow and the save button.
 * Previews render the screen once with no barcode and once prefilled, using three sample reasons.
 */
package ru.x5.mrm.fivepost.ui.inventory.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.dropdown.Dropdown
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.data.model.InventoryManualReason
import ru.x5.mrm.resources.R

@Composable
fun InventoryEnterManual(
    barcode: String?,
    manualReasons: List<InventoryManualReason>,
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    onCloseClick: () -> Unit,
    onSaveButtonClick: (String, InventoryManualReason) -> Unit,
) {
    // Keyed on barcode, so when the caller passes a different barcode the field starts over from
    // it; a null barcode becomes an empty field.
    val currentBarcodeValue = remember(barcode) { mutableStateOf(barcode.orEmpty()) }
    // Keyed on manualReasons, so a new reason list starts with no reason selected.
    val selectedManualReason = remember(manualReasons) { mutableStateOf<InventoryManualReason?>(null) }

    // The button turns on only when a reason is chosen and the text has a non-whitespace
    // character. For example, a chosen reason with the text "  " still leaves it disabled.
    val isSaveButtonEnabled by remember {
        derivedStateOf {
            selectedManualReason.value != null && currentBarcodeValue.value.isNotBlank()
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // The system back gesture runs the same callback as the close arrow in the top bar.
    BackHandler(onBack = onCloseClick)

    // Resolves to the private overload below, which takes the loading flag and message state. The
    // save handler sends the text exactly as typed, without trimming, and does nothing while no
    // reason is selected.
    AppScaffold(
        isShowLoading = isShowLoading,
        uiMessage = uiMessage,
        topBar = { AppTopBar(onCloseClick) },
        bottomBar = {
            BottomBar(
                isEnabled = isSaveButtonEnabled,
                onSaveButtonClick = {
                    selectedManualReason.value?.let { manualReason ->
                        onSaveButtonClick.invoke(currentBarcodeValue.value, manualReason)
                    }
                }
            )
        },
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current

        Surface(
            color = AppTheme.colors.surface,
        ) {
            // Padding comes after verticalScroll, so the scaffold insets plus the theme offsets
            // sit inside the scrolling content. For example, the top spacing is dp24 plus the top
            // bar's height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        PaddingValues(
                            top = AppTheme.dimens.offset.dp24 + paddingValues.calculateTopPadding(),
                            bottom = paddingValues.calculateBottomPadding(),
                            start = AppTheme.dimens.offset.side + paddingValues.calculateStartPadding(layoutDirection),
                            end = AppTheme.dimens.offset.side + paddingValues.calculateEndPadding(layoutDirection),
                        )
                    ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
            ) {
                // The Number keyboard type only picks the soft keyboard; onTextChanged stores
                // whatever text arrives. The Done action just hides the keyboard and does not
                // save.
                AppTextField(
                    text = currentBarcodeValue.value,
                    onTextChanged = { currentBarcodeValue.value = it },
                    labelText = stringResource(R.string.five_post_inventory_enter_manual_barcode_label),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions {
                        keyboardController?.hide()
                    }
                )

                // Read once here so the index lookup below is recomputed when the selection
                // changes.
                val currentReason = selectedManualReason.value

                // With nothing selected, indexOf(null) gives -1, and that value goes to Dropdown
                // as the selected index.
                val selectedReasonIndex = remember(currentReason) {
                    manualReasons.indexOf(currentReason)
                }
                // The labels keep the same order as manualReasons, so a dropdown index points to
                // the matching reason.
                val dropdownValues = remember(manualReasons) {
                    manualReasons.map { it.localized }
                }

                // The selected index is turned back into a reason object by indexing the same list
                // the labels came from.
                Dropdown(
                    labelText = stringResource(R.string.five_post_inventory_enter_manual_reason_label),
                    selectedOptionIndex = selectedReasonIndex,
                    onOptionSelect = { index, _ -> selectedManualReason.value = manualReasons[index] },
                    options = dropdownValues
                )
            }
        }
    }
}

/**
 * Shows the caller's uiMessage through a message host and wraps the scaffold in a loader driven by
 * isShowLoading.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) {
    // Dismissing the message sets the shared state to null, so the caller sees the message as
    // consumed.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = {
            uiMessage.value = null
        }
    )

    // Restarts whenever the message value changes; a null value shows nothing.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { uiMessageHostState.show(it) }
    }

    // The inner call goes to the library's AppScaffold, which takes a scaffold state built around
    // the message host.
    LoaderV2(isShowLoading) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            bottomBar = bottomBar,
            content = content
        )
    }
}

/**
 * Top bar with the screen title and a back arrow that calls onBackClicked; the icon has no content
 * description.
 */
@Composable
private fun AppTopBar(
    onBackClicked: () -> Unit,
) {
    AppTopBar(
        title = stringResource(R.string.five_post_inventory_enter_manual),
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_24dp),
                    contentDescription = null
                )
            }
        },
    )
}

/**
 * Full-width save button on a raised surface; the button is disabled when isEnabled is false.
 */
@Composable
private fun BottomBar(
    isEnabled: Boolean,
    onSaveButtonClick: () -> Unit,
) {
    Surface(
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.small,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
        ) {
            AppPrimaryButton(
                text = stringResource(R.string.save),
                enabled = isEnabled,
                onClick = onSaveButtonClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

// Previews

@Preview
@Composable
private fun InventoryEnterManualEmptyPreview() {
    AppTheme {
        InventoryEnterManualPreview(barcode = null)
    }
}

@Preview
@Composable
private fun InventoryEnterManualPrefilledPreview() {
    AppTheme {
        InventoryEnterManualPreview(barcode = "XXXXXXXXX12345")
    }
}

/**
 * Shared preview body; the two previews above differ only in the barcode they pass.
 */
@Composable
private fun InventoryEnterManualPreview(
    barcode: String?
) {
    AppTheme {
        // Sample reasons with ids "1" to "3" fill the dropdown in previews.
        val reasons = listOf(
            InventoryManualReason("1", "ШК посылки не считался сканером"),
            InventoryManualReason("2", "ШК посылки поврежден"),
            InventoryManualReason("3", "ШК посылки отсутствует на упаковке"),
        )

        // The callbacks only print to the console, and message state is remembered locally so
        // dismissing works inside the preview.
        InventoryEnterManual(
            barcode = barcode,
            manualReasons = reasons,
            isShowLoading = false,
            uiMessage = remember { mutableStateOf<UiMessage?>(null) },
            onCloseClick = {
                println("onCloseClick")
            },
            onSaveButtonClick = { barcode, reason ->
                println("$barcode:$reason")
            },
        )
    }
}
