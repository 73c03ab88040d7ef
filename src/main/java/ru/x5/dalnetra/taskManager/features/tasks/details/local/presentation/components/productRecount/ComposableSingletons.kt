/*
 * Holds fixed composable lambdas for the product recount screen: an empty slot, design-system
 * icons, a localized add-inventory label and two counter fields fed hard-coded sample states.
 * Because they are properties of a single object, each lambda is created once and the same
 * instance is handed out on every use. previewContent builds a sample
 * ProductRecountComponent.State and renders ProductRecountComponentContent, plugging
 * counterWithUnit and counterWithKvant into its previous and current counter slots. The intents
 * raised by these samples are all dropped.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clockHistory
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model.UiProductInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.TextFieldCounterComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.TextFieldCounterContent

internal object ComposableSingletons {
    /**
     * Slot filler that emits nothing, for places that take a composable but should show no
     * content.
     */
    val emptyPlaceholder: @Composable () -> Unit = @Composable {}

    val arrowLeftIcon: @Composable () -> Unit = @Composable {
        HaloIcons.X24.arrowLeft.Icon()
    }

    val clockHistoryIcon: @Composable () -> Unit = @Composable {
        HaloIcons.X24.clockHistory.Icon()
    }

    val trashBinIcon: @Composable () -> Unit = @Composable {
        HaloIcons.X24.trashBin.Icon()
    }

    val plusIcon: @Composable () -> Unit = @Composable {
        HaloIcons.X24.plus.Icon()
    }

    val addInventoryText: @Composable () -> Unit = @Composable {
        // The label is looked up from the generated resources during composition, so it follows
        // the current locale.
        Text(text = stringResource(Res.string.local_inventory_add))
    }

    val scannerBarcodeIcon: @Composable () -> Unit = @Composable {
        HaloIcons.X24.scannerBarcode.Icon()
    }

    /**
     * Sample counter in piece units whose state carries a numeric value and a separate display
     * string, each set here by hand.
     */
    val counterWithUnit: @Composable (ProductUnit) -> Unit = @Composable {
        TextFieldCounterContent(
            state = TextFieldCounterComponent.State(
                value = 123.0,
                valueString = "1234",
                unit = "шт."
            ),
            onIntent = remember {
                {}
            }
        )
    }

    /**
     * Second sample counter, in kvant units, used below as the current-count slot.
     */
    val counterWithKvant: @Composable () -> Unit = @Composable {
        TextFieldCounterContent(
            state = TextFieldCounterComponent.State(
                value = 3,
                valueString = "3",
                unit = "кванта"
            ),
            onIntent = remember {
                {}
            }
        )
    }

    val previewContent: @Composable () -> Unit = @Composable {
        // Sample state with an empty imageUrl, confirming and searching enabled, and a targetCount
        // of 0.23.
        val uiState = ProductRecountComponent.State(
            isProductCountable = true,
            uiProductInfo = UiProductInfo(
                imageUrl = "",
                name = "Молоко Простоквашино ультрасупер пуперпастеризованное 1,5л",
                barcode = "80103808",
                previousCountString = "120 шт.",
                totalCountString = "90 шт.",
                currentCountString = "30 шт.",
                previousCountTotalCost = "2 700 ₽",
                canConfirm = true,
            ),
            kvantInfo = "1 квант = 10 шт.",
            canSearch = true,
            targetCount = 0.23,
        )

        // The counters are passed in as slot lambdas, so this content renders whatever composables
        // previousCounter and currentCounter supply.
        ProductRecountComponentContent(
            uiState = uiState,
            onIntent = remember {
                {}
            },
            previousCounter = counterWithUnit,
            currentCounter = counterWithKvant
        )
    }
}
