package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextPlaceholder
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ListChecklist
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Every member is a val initialised once with the object, so a caller that passes, say,
 * emptyContent as a slot gets the same reference on every recomposition instead of a fresh lambda,
 * and Compose can compare the argument as equal. All members are internal, so only code in this
 * module can use them. Replacing one of these vals with an inline lambda at the call site would
 * give up that single shared instance.
 */
internal object ComposableSingletons {
    /**
     * Each icon slot draws one icon from the X24 set through Icon() with that call's own defaults;
     * no modifier or content description is passed here, so any sizing or tint comes from the slot
     * that hosts it.
     */
    internal val arrowLeftIcon: @Composable () -> Unit = { HaloIcons.X24.ArrowLeft.Icon() }
    internal val listChecklistIcon: @Composable () -> Unit = { HaloIcons.X24.ListChecklist.Icon() }
    internal val sortingIcon: @Composable () -> Unit = { HaloIcons.X24.Sorting.Icon() }
    /**
     * The LazyItemScope receiver lets this block be passed directly as the content of a lazy list
     * item; the body never uses the receiver, so it would also work as plain content if the
     * receiver type were dropped.
     */
    internal val positionsTitleItem: @Composable LazyItemScope.() -> Unit = {
        Column {
            // The vertical gaps are uneven on purpose in the numbers: m4 above the title and m2
            // below it, so the heading sits closer to whatever follows it than to what precedes
            // it.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            // The title text is read from the generated string resources through stringResource,
            // so its wording follows the current locale at composition time. Only the text gets
            // the m8 horizontal padding; the spacers carry a height and no width of their own.
            Text(
                text = stringResource(Res.string.receipt_positions_title),
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )
            // Ending with a spacer instead of bottom padding on the text keeps the m2 gap inside
            // this one item, so the gap and the title always appear and scroll together.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        }
    }
    /**
     * Hands the lazy item over to Placeholder(); the item scope receiver is unused again, and any
     * size or look of the placeholder is left to that composable.
     */
    internal val placeholderItem: @Composable LazyItemScope.() -> Unit = { Placeholder() }
    /**
     * Draws nothing, for places where a slot parameter must be supplied but no content should
     * appear there.
     */
    internal val emptyContent: @Composable () -> Unit = {}
    /**
     * The literal string is there only to give the Text one line of height, while fillMaxWidth
     * stretches it across the parent, and placeholder is switched on unconditionally with true.
     * Making the string longer does not widen the box, because fillMaxWidth already fixes the
     * width, but a string long enough to wrap would make the box two lines tall.
     */
    internal val placeholderTitleText: @Composable () -> Unit = {
        Text(
            text = "Some long name",
            modifier = Modifier.fillMaxWidth().placeholder(true)
        )
    }
    /**
     * A second empty slot with the same no-op body as emptyContent; being a separate val, it is a
     * different reference from emptyContent, so the two slots are not interchangeable where
     * reference equality matters.
     */
    internal val emptyStatisticSlot: @Composable () -> Unit = {}

    // Two rows of value/description placeholders shown while statistics are loading
    internal val statisticPlaceholderContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each row splits its width into two equal cells: both placeholders take weight(1f),
            // and spacedBy(m4) reserves one m4 gap between them, so for a row width W each cell
            // gets (W - m4) / 2. Alignment.Top keeps the cells top-aligned if they differ in
            // height.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // weight is only available because these calls sit inside the Row's RowScope;
                // moving a placeholder out of the Row would not compile with this modifier.
                ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
                ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
            }

            // The gap between the two rows uses the same m4 as the gap between the cells inside a
            // row, so the four placeholders form an evenly spaced two-by-two grid.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // Laid out exactly like the first row; adding a third cell means adding another
            // weight(1f) placeholder to both rows, or the columns of the two rows stop lining up.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
                ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
            }
        }
    }
    /**
     * Builds the top bar with selection mode off and every callback empty, so pressing back,
     * opening the menu or closing selection does nothing in this block.
     */
    internal val topBarPreview: @Composable () -> Unit = {
        TopBar(
            onBackButtonClick = {},
            onAccountCardSelectionCloseClicked = {},
            onMenuButtonClick = {},
            isSelectionModeEnabled = false
        )
    }

    // Sample receipt with ten positions of different types
    internal val mainContentPreview: @Composable () -> Unit = {
        val mockPositions = listOf(
            IncomingsPalletPosition(
                id = "pos-001",
                productId = "4601234567890",
                accountedQuantity = 100.0,
                actualQuantity = 100.0,
                productName = "Молоко 3.2% 1л",
                orderId = "ORD-001",
                overviewQuantity = null,
                orderedQuantity = null,
                paidQuantity = null,
                isPaid = false,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = LocalDateTime.parse("2024-12-31T23:59:59", LocalDateTimeFormat.dateTimeISO),
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T10:30:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = true
            ),
            IncomingsPalletPosition(
                id = "pos-002",
                productId = "4601234567891",
                accountedQuantity = 50.0,
                actualQuantity = null,
                productName = "Хлеб белый нарезной",
                orderId = "ORD-001",
                overviewQuantity = 48.0,
                orderedQuantity = null,
                paidQuantity = null,
                isPaid = false,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = LocalDateTime.parse("2024-01-20T23:59:59", LocalDateTimeFormat.dateTimeISO),
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T10:35:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = 4,
                isMarkable = false
            ),
            IncomingsPalletPosition(
                id = "pos-003",
                productId = "4601234567892",
                accountedQuantity = 20.0,
                actualQuantity = 20.0,
                productName = "Водка Премиум 0.5л",
                orderId = "ORD-001",
                overviewQuantity = 20.0,
                orderedQuantity = 20.0,
                paidQuantity = 20.0,
                isPaid = true,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = null,
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T10:40:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = true
            ),
            IncomingsPalletPosition(
                id = "pos-004",
                productId = "4601234567893",
                accountedQuantity = 10.0,
                actualQuantity = 10.0,
                productName = "Коньяк XO 0.7л",
                orderId = "ORD-001",
                overviewQuantity = 10.0,
                orderedQuantity = 10.0,
                paidQuantity = 8.0,
                isPaid = true,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = null,
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T10:45:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = true
            ),
            IncomingsPalletPosition(
                id = "pos-005",
                productId = "4601234567894",
                accountedQuantity = 5.0,
                actualQuantity = 5.0,
                productName = "Пиво светлое 0.5л",
                orderId = "ORD-001",
                overviewQuantity = 5.0,
                orderedQuantity = null,
                paidQuantity = null,
                isPaid = false,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = LocalDateTime.parse("2024-06-30T23:59:59", LocalDateTimeFormat.dateTimeISO),
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T10:50:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = false
            ),
            IncomingsPalletPosition(
                id = "pos-006",
                productId = "4601234567895",
                accountedQuantity = 15.0,
                actualQuantity = 15.0,
                productName = "Яблоки Голден 1кг",
                orderId = "ORD-001",
                overviewQuantity = 15.0,
                orderedQuantity = null,
                paidQuantity = null,
                isPaid = false,
                isReturned = false,
                veterinaryReturn = IncomingsPalletPosition.VeterinaryReturn(
                    quantity = 2.0,
                    reason = IncomingsPalletPosition.VeterinaryReturnReason(
                        id = 1L,
                        name = "Несоответствие качества"
                    )
                ),
                uomCode = UomCode.KG,
                productionDate = LocalDateTime.parse("2024-02-15T23:59:59", LocalDateTimeFormat.dateTimeISO),
                reason = 15.0,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T10:55:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = false
            ),
            IncomingsPalletPosition(
                id = "pos-007",
                productId = "4601234567896",
                accountedQuantity = 30.0,
                actualQuantity = 30.0,
                productName = "Сахар песок 1кг",
                orderId = "ORD-001",
                overviewQuantity = 30.0,
                orderedQuantity = null,
                paidQuantity = null,
                isPaid = false,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.KG,
                productionDate = LocalDateTime.parse("2025-01-01T23:59:59", LocalDateTimeFormat.dateTimeISO),
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T11:00:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = false
            ),
            IncomingsPalletPosition(
                id = "pos-008",
                productId = "4601234567897",
                accountedQuantity = 8.0,
                actualQuantity = 8.0,
                productName = "Вино красное сухое 0.75л",
                orderId = "ORD-001",
                overviewQuantity = 8.0,
                orderedQuantity = 8.0,
                paidQuantity = 8.0,
                isPaid = true,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = null,
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T11:05:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = true
            ),
            IncomingsPalletPosition(
                id = "pos-009",
                productId = "4601234567898",
                accountedQuantity = 25.0,
                actualQuantity = 25.0,
                productName = "Масло подсолнечное 1л",
                orderId = "ORD-001",
                overviewQuantity = 25.0,
                orderedQuantity = null,
                paidQuantity = null,
                isPaid = false,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = LocalDateTime.parse("2025-06-01T23:59:59", LocalDateTimeFormat.dateTimeISO),
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T11:10:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = false
            ),
            IncomingsPalletPosition(
                id = "pos-010",
                productId = "4601234567899",
                accountedQuantity = 12.0,
                actualQuantity = 12.0,
                productName = "Сигареты Marlboro Red",
                orderId = "ORD-001",
                overviewQuantity = 12.0,
                orderedQuantity = 12.0,
                paidQuantity = 12.0,
                isPaid = true,
                isReturned = false,
                veterinaryReturn = null,
                uomCode = UomCode.ST,
                productionDate = null,
                reason = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.NON_MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                deliveryDate = LocalDateTime.parse("2024-01-15T11:15:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                cisCount = null,
                isMarkable = true
            )
        ).map {
            // Each sample position is wrapped with isChecked false, in line with
            // isSelectionModeEnabled false in the state below. The samples differ in the fields
            // that vary between positions: pos-002 has no actual quantity, an overview of 48
            // against 50 accounted and a cisCount of 4; pos-004 is paid for 8 of 10; pos-006
            // carries a 2.0 KG veterinary return with a reason; marked-alcohol items allow ADD_CIS
            // and MARKABLE_NULLIFY, default ones UPDATE and DELETE. The receipt is read-only and
            // allows only UPDATE_LOGISTIC_UNITS, and all thirteen MainContent callbacks are empty.
            ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition(
                position = it,
                isChecked = false
            )
        }
        val mockState = ExternalIncomingsPositionsComponent.State(
            receipt = Receipt(
                id = 1L,
                number = "Test Supplier",
                type = Receipt.Type(code =  Receipt.Codes.DC, name = "Distribution Center"),
                gtin = "TTN-123",
                sequenceNumber = 0,
                tn = "Some tn",
                alcoholCode = Receipt.AlcoholTypeCode.A,
                confirmNumber = "Test Type",
                isAutodistribution = true,
                documentDatetime = LocalDate(year = 2024, monthNumber = 1, dayOfMonth = 1),
                externalSalesOrderId = null,
                sumAccepted = null,
                positionsCount = 0,
                comment = null,
                statusCode = Receipt.StatusCode.OPENED,
                orderReference = "ORD-123",
                isQualityDocumentRequired = false,
                platformLogisticsProviderNumber = null,
                allowedCount = null,
                readOnly = true,
                version = 0,
                palletsCount = 0,
                fsn = null,
                billNumber = null,
                rfid = true,
                totalPrice = null,
                isRfidReserved = null,
                isRfidConfirmed = false,
                affordances = listOf(ReceiptAffordance.UPDATE_LOGISTIC_UNITS),
                pinnedPositionIds = emptyList(),
                unknownBarcode = null,
                hasPlatformLogisticsUnitExtraction = false,
                isSortation = false,
                totalBoxPrice = null,
                sumTaxable = null,
                externalId = null,
                closedAt = null
            ),
            isAddContainerLoading = false,
            isAddPinnedLogisticUnitLoading = false,
            totalAccountedQuantity = QuantitySum(
                kg = 23.0,
                box = 2.0
            ),
            totalOverviewQuantity = QuantitySum(
                kg = 23.0,
                box = 2.0
            ),
            positionsCount = 1,
            checkablePositions = mockPositions,
            isSelectionModeEnabled = false
        )
        MainContent(
            state = mockState,
            onEditPositionClick = {},
            onAddMarkedPositionClicked = {},
            onNullifyMarkableClicked = {},
            onRemovePositionClicked = {},
            onAddPinnedLogisticsUnitContainerClicked = {},
            onPrintLabelFreeSticksLabelClick = {},
            onCardPositionClicked = {},
            onEditQuantityClick = {},
            onSuppotClick = {},
            onMarkAllPositionsClicked = {},
            onCheckablePositionChecked = {},
            onPositionSelectionModeEnable = {},
            onCancelPositionSelectionModeClick = {}
        )
    }
    /**
     * Builds a receipt equal to the one in mainContentPreview except for its affordances, RELEASE
     * and REQUEST_CERT, and leaves the position list empty; Receipt.Type here takes its code and
     * name by position rather than by name. getButtons receives this state together with eight
     * no-op handlers, and its result is the only thing BottomBar is given, so changing what the
     * bar shows means changing the state or handlers passed to getButtons, not the BottomBar call
     * itself.
     */
    internal val bottomBarPreview: @Composable () -> Unit = {
        val mockState = ExternalIncomingsPositionsComponent.State(
            receipt = Receipt(
                id = 1L,
                number = "Test Supplier",
                type = Receipt.Type(Receipt.Codes.DC, "Distribution Center"),
                gtin = "TTN-123",
                sequenceNumber = 0,
                tn = "Some tn",
                alcoholCode = Receipt.AlcoholTypeCode.A,
                confirmNumber = "Test Type",
                isAutodistribution = true,
                documentDatetime = LocalDate(
                    year = 2024,
                    monthNumber = 1,
                    dayOfMonth = 1
                ),
                externalSalesOrderId = null,
                sumAccepted = null,
                positionsCount = 0,
                comment = null,
                statusCode = Receipt.StatusCode.OPENED,
                orderReference = "ORD-123",
                isQualityDocumentRequired = false,
                platformLogisticsProviderNumber = null,
                allowedCount = null,
                readOnly = true,
                version = 0,
                palletsCount = 0,
                fsn = null,
                billNumber = null,
                rfid = true,
                totalPrice = null,
                isRfidReserved = null,
                isRfidConfirmed = false,
                affordances = listOf(
                    ReceiptAffordance.RELEASE,
                    ReceiptAffordance.REQUEST_CERT
                ),
                pinnedPositionIds = emptyList(),
                unknownBarcode = null,
                hasPlatformLogisticsUnitExtraction = false,
                isSortation = false,
                totalBoxPrice = null,
                sumTaxable = null,
                externalId = null,
                closedAt = null
            ),
            isAddContainerLoading = false,
            isAddPinnedLogisticUnitLoading = false,
            totalAccountedQuantity = QuantitySum(
                kg = 23.0,
                box = 2.0
            ),
            totalOverviewQuantity = QuantitySum(
                kg = 23.0,
                box = 2.0
            ),
            positionsCount = 1,
            checkablePositions = emptyList(),
            isSelectionModeEnabled = false
        )
        BottomBar(
            buttons = getButtons(
                state = mockState,
                onReleaseClick = { },
                onSubmitPositions = {},
                onRequestCertClick = {},
                onPrintLabelFreeSticksLabelClick = {},
                onCalcPositionsClick = {},
                onNullifyMarkableClicked = {},
                onMarkButtonClick = {},
                onRejectPositionsClick = {},
            )
        )
    }
}
