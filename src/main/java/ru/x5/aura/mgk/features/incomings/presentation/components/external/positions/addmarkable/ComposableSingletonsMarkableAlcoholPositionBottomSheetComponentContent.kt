/*
 * Holds ready-made composable lambdas that each render the markable-alcohol bottom sheet content,
 * or one of its sections, against a fixed State built from previewPosition() with id 1L. Every
 * callback is an empty lambda, so these lambdas only draw a given state and never change it. Most
 * variants set one extra State field: is429Error, reasonDisplayScans, addReq, errorDisplayScan or
 * actualQuantity. Each lambda builds a fresh State every time it runs, so no state is shared
 * between them.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode

/**
 * Every lambda is a val of this object, so each one is created once and the same instance is
 * reused wherever it is referenced.
 */
internal object ComposableSingletonsMarkableAlcoholPositionBottomSheetComponentContent {

    /**
     * Full sheet with only id and position set, so every other State field keeps its default
     * value.
     */
    val lambda1750751373: @Composable () -> Unit = {
        MarkableAlcoholBottomSheetContent(
            state = MarkableAlcoholPositionBottomSheetComponent.State(1L, position = previewPosition()),
            onEvent = {},
            onIncreaseQuantity = {},
            onDecreaseQuantity = {},
            onActionClick = {},
            onCancelClick = {},
            onScanCodesClick = {},
            onClearDataClick = {},
            onRetryClick = {},
            onRefreshAuthClick = {}
        )
    }

    /**
     * The value 7.0 is set on State.actualQuantity, not on the position. Only the increase
     * callback is passed to this section.
     */
    val lambdaMinus2141817530: @Composable () -> Unit = {
        ActualQuantitySection(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                1L,
                position = previewPosition(),
                actualQuantity = 7.0
            ),
            onIncreaseQuantity = {}
        )
    }

    /**
     * Draws the 24-size scannerBarcode icon alone and needs no State.
     */
    val lambdaMinus1159631578: @Composable () -> Unit = {
        HaloIcons.X24.scannerBarcode.Icon()
    }

    /**
     * Same full sheet as the default case, with is429Error set to true.
     */
    val lambdaMinus297885563: @Composable () -> Unit = {
        MarkableAlcoholBottomSheetContent(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                1L,
                position = previewPosition(),
                is429Error = true
            ),
            onEvent = {},
            onIncreaseQuantity = {},
            onDecreaseQuantity = {},
            onActionClick = {},
            onCancelClick = {},
            onScanCodesClick = {},
            onClearDataClick = {},
            onRetryClick = {},
            onRefreshAuthClick = {}
        )
    }

    /**
     * Full sheet with a non-null reasonDisplayScans, passed as a user-facing message string.
     */
    val lambdaMinus277525195: @Composable () -> Unit = {
        MarkableAlcoholBottomSheetContent(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                1L,
                position = previewPosition(),
                reasonDisplayScans = "Запрет приемки. Обратитесь к менеджеру."
            ),
            onEvent = {},
            onIncreaseQuantity = {},
            onDecreaseQuantity = {},
            onActionClick = {},
            onCancelClick = {},
            onScanCodesClick = {},
            onClearDataClick = {},
            onRetryClick = {},
            onRefreshAuthClick = {}
        )
    }

    /**
     * Full sheet with addReq set to QUANTITY_EXCEEDED.
     */
    val lambda1366213109: @Composable () -> Unit = {
        MarkableAlcoholBottomSheetContent(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                1L,
                position = previewPosition(),
                addReq = AdditionalRequest.QUANTITY_EXCEEDED
            ),
            onEvent = {},
            onIncreaseQuantity = {},
            onDecreaseQuantity = {},
            onActionClick = {},
            onCancelClick = {},
            onScanCodesClick = {},
            onClearDataClick = {},
            onRetryClick = {},
            onRefreshAuthClick = {}
        )
    }

    /**
     * Here both numbers go into previewPosition instead of State, giving a position whose quantity
     * of 12.0 and actualQuantity of 5.0 differ.
     */
    val lambda1991661349: @Composable () -> Unit = {
        val state = MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            position = previewPosition(
                quantity = 12.0,
                actualQuantity = 5.0
            )
        )
        FullQuantitySection(state = state)
    }

    /**
     * StatusSection with addReq set to NEED_PRODUCTION_DATE.
     */
    val lambda451154425: @Composable () -> Unit = {
        StatusSection(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                1L,
                position = previewPosition(),
                addReq = AdditionalRequest.NEED_PRODUCTION_DATE
            )
        )
    }

    /**
     * StatusSection with a non-null errorDisplayScan message string.
     */
    val lambda522391909: @Composable () -> Unit = {
        StatusSection(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                1L,
                position = previewPosition(),
                errorDisplayScan = "Штрих-код не найден в документе"
            )
        )
    }

    /**
     * StatusSection with only id and position set, as a baseline for the two variants above.
     */
    val lambdaMinus1811681474: @Composable () -> Unit = {
        StatusSection(
            state = MarkableAlcoholPositionBottomSheetComponent.State(1L, position = previewPosition())
        )
    }
}
