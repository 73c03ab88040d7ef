/*
 * Shows a modal bottom sheet over the given content for picking a shelf, either by tapping a row
 * of the shelf list or by scanning a barcode on the hardware scanner. The caller owns visibility
 * through isShown: the sheet animates to match it, and the scanner and back handling are active
 * only while it is true. Both a row tap and a scan report the chosen Shelf through
 * onShelfSelected, and confirmStateChange decides whether a sheet state change, including the
 * back-driven hide, may happen.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.AppModalBottomSheet
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChooseShelfBottomSheet(
    isShown: Boolean,
    shelves: List<Shelf>,
    onShelfSelected: (Shelf) -> Unit,
    confirmStateChange: (ModalBottomSheetValue) -> Boolean,
    content: @Composable () -> Unit
) {

    // Held as updated state so the back handler, built once per remember key set, still calls the
    // caller's latest callback instead of the one from the first composition.
    val confirmStateChangeUpdatedState = rememberUpdatedState(confirmStateChange)

    // The starting value follows isShown, so a sheet first composed as shown starts expanded
    // rather than animating in from hidden.
    val state = rememberModalBottomSheetState(
        if (isShown) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        confirmValueChange = confirmStateChangeUpdatedState.value
    )

    val coroutineScope = rememberCoroutineScope()

    // Restarts on every change of isShown and drives the sheet there with show or hide; on first
    // composition the state already matches, so this does not change the sheet's value.
    LaunchedEffect(isShown) {
        if (isShown) {
            state.show()
        } else {
            state.hide()
        }
    }

    if (isShown) {
        // Composed only while the sheet is shown, so scans are handled only while the sheet is
        // visible.
        HardwareBarcodeScanner(
            onDetectedBarcode = remember(shelves, onShelfSelected) {
                { barcode: UiDetectedBarcode ->
                    // Match by id, shelf number or tobacco id; an unknown code becomes a shelf of its own
                    val shelf = shelves.firstOrNull {
                        it.id == barcode.value
                                || it.shelfNo == barcode.value
                                || it.tobaccoId == barcode.value
                    } ?: Shelf("", "", barcode.value)

                    onShelfSelected(shelf)
                }
            },
            onError = remember { { it: Throwable -> Timber.e(it) } },
            enabled = true
        )
    }

    // Intercepts back only while shown, and hides the sheet only when confirmStateChange accepts
    // Hidden; if it returns false, back does nothing.
    BackHandler(
        enabled = isShown,
        onBack = remember(confirmStateChangeUpdatedState, coroutineScope, state) {
            {
                if (confirmStateChangeUpdatedState.value.invoke(ModalBottomSheetValue.Hidden)) {
                    coroutineScope.launch { state.hide() }
                }
            }
        }
    )

    AppModalBottomSheet(
        sheetState = state,
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.five_post_choose_self_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary
                )

                FivePostDivider()

                // Navigation bar insets become list padding so the last rows can scroll clear of
                // the system bar.
                val contentInsets = WindowInsets.navigationBars.asPaddingValues()

                // Remembered on shelves and onShelfSelected so the list content lambda is rebuilt
                // only when they change.
                val listContent = remember(shelves, onShelfSelected) {
                    { scope: LazyListScope ->
                        scope.items(
                            count = shelves.size,
                            key = { shelves[it].id }
                        ) {
                            ShelfItem(
                                shelf = shelves[it],
                                onClick = {
                                    onShelfSelected(shelves[it])
                                }
                            )
                        }
                    }
                }

                LazyColumn(
                    contentPadding = contentInsets,
                    content = listContent
                )
            }
        },
        content = content
    )

}

/**
 * One clickable full-width row that shows only the shelf's shelfNo and reports taps through
 * onClick.
 */
@Composable
private fun ShelfItem(
    shelf: Shelf,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(AppTheme.dimens.offset.side),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = shelf.shelfNo,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * Renders the sheet already expanded with one shelf and a confirmStateChange that accepts every
 * change.
 */
@Preview
@Composable
private fun ChooseSelfPreview() = AppTheme {
    ChooseShelfBottomSheet(
        isShown = true,
        shelves = listOf(Shelf("1", "A-1", "")),
        onShelfSelected = {},
        confirmStateChange = { true }
    ) {}
}
