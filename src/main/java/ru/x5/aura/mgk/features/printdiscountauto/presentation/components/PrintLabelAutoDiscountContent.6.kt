package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__dialog_apply
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_category
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_discount
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_mobile_printer
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_selected
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet

/**
 * A null selection leaves every row unmarked, and Apply stays inert until a discount is tapped.
 */
@Composable
private fun DiscountBottomSheetContent(
    items: List<Int>,
    selectedItem: Int?,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_select_discount),
        items = items,
        selectedItem = selectedItem,
        itemText = { discount ->
            stringResource(Res.string.print__print_label_auto_discount_title_selected, discount)
        },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/**
 * The selection is a non-null String; if it is not in the list no row is marked, yet Apply still
 * confirms it unchanged.
 */
@Composable
private fun CategoryBottomSheetContent(
    items: List<String>,
    selectedItem: String,
    isLoading: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_category),
        items = items,
        selectedItem = selectedItem,
        itemText = { it },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isLoading = isLoading,
    )
}

@Composable
private fun PrinterBottomSheetContent(
    items: List<String>,
    selectedItem: String,
    isLoading: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_select_mobile_printer),
        items = items,
        selectedItem = selectedItem,
        itemText = { it },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isLoading = isLoading,
    )
}

/**
 * Shared sheet body for discount, category and printer pickers; the choice stays local until Apply
 * hands it to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> CommonBottomSheetContent(
    title: String,
    items: List<T>,
    selectedItem: T?,
    itemText: @Composable (T) -> String,
    onConfirm: (T) -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean = false,
    buttonText: String = stringResource(Res.string.print__dialog_apply),
) {
    // The sheet opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Local choice is reset whenever the caller's selection changes.
    var localSelectedItem by remember(selectedItem) {
        mutableStateOf(selectedItem)
    }

    HaloModalBottomSheet(
        sheetState = sheetState,
        showDragHandle = true,
        onDismissRequest = onDismiss,
    ) {

        BottomSheetHeader(
            title = title,
            isLoading = isLoading,
        )


        LazyColumn(
            modifier = Modifier.padding(bottom = 16.dp),
        ) {
            // Rows are marked by equality with the local choice, so equal items in the list all
            // show as selected.
            itemsIndexed(items) { _, item ->
                RadioButtonWithImage(
                    text = itemText(item),
                    image = null,
                    selected = item == localSelectedItem,
                    onClick = {
                        if (!isLoading) {
                            // Taps are also ignored here while loading, on top of the row being
                            // disabled.
                            localSelectedItem = item
                        }
                    },
                    enabled = !isLoading,
                )
            }
        }

        HaloDialog.FooterContent {
            // Apply passes the local choice only when it is non-null, so with no selection the
            // button does nothing; dismissing the sheet drops any unconfirmed choice.
            HaloButton(
                text = buttonText,
                style = HaloButtonStyle.Strong,
                type = HaloButtonType.Normal,
                enabled = !isLoading,
                onClick = { localSelectedItem?.let(onConfirm) },
            )
        }
    }
}
