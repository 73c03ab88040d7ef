/*
 * Renders Compose previews of the bottom sheet's sections: full quantity, without-CIS, actual
 * quantity and two variants of the action buttons. Each preview wraps one section in HaloTheme and
 * feeds it a fixed State or ActualQuantityDetails built around previewPosition. Data flows only
 * one way, from the sample objects into the section. Every click callback is an empty lambda, so
 * the previews show layout only and trigger nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItemAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfoAffordances
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Only palletId and position are given, so every other State field keeps its default. A
 * targetQuantity of 10.0 gives the section a nonzero target to render.
 */
@Preview
@Composable
private fun PreviewFullQuantitySection() {
    HaloTheme {
        FullQuantitySection(
            MarkableAlcoholPositionBottomSheetComponent.State(
                palletId = 0L,
                position = previewPosition(targetQuantity = 10.0)
            ),
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview
@Composable
private fun PreviewWithoutCisSection() {
    // The four numbers are passed by position and the affordance list is empty, so this sample
    // carries no without-CIS affordances for the section to react to.
    val withoutCisInfo =
        MarkableAlcoholPositionWithoutCisInfo(
            10.0,
            3.0,
            2.0,
            5.0,
            emptyList()
        )
    HaloTheme {
        WithoutCisSection(
            MarkableAlcoholPositionBottomSheetComponent.State(
                palletId = 1L,
                position = previewPosition(),
                withoutCisInfo = withoutCisInfo
            )
        )
    }
}

@Preview
@Composable
private fun PreviewActualQuantitySection() {
    // Declared 10.0 against actual and corrected 8.5 makes the two quantities differ by 1.5, so
    // the section is previewed with values that do not match.
    HaloTheme {
        ActualQuantitySection(
            details = MarkableAlcoholPositionBottomSheetComponent.ActualQuantityDetails(
                position = previewPosition(targetQuantity = 10.0, correctedQuantity = 8.5),
                actualQuantityValue = 8.5,
                declaredQuantityValue = 10.0
            ),
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * The item grants only ENTER_PRODUCTION_DATE and a production date is already filled in, so
 * ActionButtons is previewed with that single affordance and an existing date.
 */
@Preview
@Composable
private fun PreviewActionButtonsProductionDate() {
    val item =
        MarkableAlcoholPositionItem(
            externalId = "123456",
            affordances = listOf(
                MarkableAlcoholPositionItemAffordances.ENTER_PRODUCTION_DATE
            )
        )
    HaloTheme {
        ActionButtons(
            state =
                MarkableAlcoholPositionBottomSheetComponent.State(
                    palletId = 1L,
                    position = previewPosition(),
                    item = item,
                    productionDate = HaloDateTextFieldState.Date(LocalDate(2024, 6, 1))
                ),
            onBarcodeScannerClick = {},
            onDeleteScannedCodeClick = {},
            onAddProductionDateClick = {},
            onAddActualQuantityClick = {},
            onAddWithoutCodeClick = {},
            onMarkWithoutCisAsMarkedClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewActionButtonsWithoutCis() {
    // This item grants only ADD_WITHOUT_CIS instead of the production-date affordance, and no
    // productionDate is passed, so State's default applies.
    val item =
        MarkableAlcoholPositionItem(
            externalId = "123456",
            affordances = listOf(
                MarkableAlcoholPositionItemAffordances.ADD_WITHOUT_CIS
            )
        )
    // TAKE_OVER_QUANTITY is the only without-CIS affordance here, so this preview differs from the
    // section preview above in carrying a non-empty affordance list.
    val withoutCisInfo =
        MarkableAlcoholPositionWithoutCisInfo(
            10.0,
            3.0,
            2.0,
            5.0,
            listOf(
                MarkableAlcoholPositionWithoutCisInfoAffordances.TAKE_OVER_QUANTITY
            )
        )
    HaloTheme {
        ActionButtons(
            state =
                MarkableAlcoholPositionBottomSheetComponent.State(
                    palletId = 1L,
                    position = previewPosition(),
                    item = item,
                    withoutCisInfo = withoutCisInfo
                ),
            onBarcodeScannerClick = {},
            onDeleteScannedCodeClick = {},
            onAddProductionDateClick = {},
            onAddActualQuantityClick = {},
            onAddWithoutCodeClick = {},
            onMarkWithoutCisAsMarkedClick = {}
        )
    }
}
