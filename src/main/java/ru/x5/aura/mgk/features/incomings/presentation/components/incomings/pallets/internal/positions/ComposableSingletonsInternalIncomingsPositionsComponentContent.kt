package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextPlaceholder
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionFilter
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The annotation only turns off the named static-analysis warning for this object and changes
 * nothing at runtime. The object is internal, so its lambdas are reachable only from inside this
 * module. Each property is initialised once, when the object is first accessed, and the same
 * lambda instance is returned afterwards. Because the instance never changes, Compose sees an
 * equal argument on every recomposition and does not treat the slot as changed. A new member needs
 * parameters captured from outside to be passed in at call time rather than stored here, since a
 * stored value would be shared by every caller.
 */
@Suppress("TooManyFunctions")
internal object `ComposableSingletons$InternalIncomingsPositionsComponentContentKt` {

    /**
     * Draws the 24-size left arrow from HaloIcons with no parameters and no captured values, so
     * one instance can serve as the icon slot wherever it is passed. Changing the icon here
     * changes it at every place that uses this lambda.
     */
    internal val `lambda$_1164687301`: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon()
    }

    /**
     * Has LazyItemScope as its receiver, so it fits a lazy list item slot rather than a plain
     * composable slot. It adds vertical space equal to the theme's m4 spacing. The height is read
     * from HaloTheme.spacings during composition, so a different theme in scope gives a different
     * gap without any change here.
     */
    internal val `lambda$1254115618`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
    }

    /**
     * A lazy list item that only calls Placeholder() with no arguments, so every item built from
     * this lambda looks the same and carries no position data. Since it takes LazyItemScope as
     * receiver, it can be used only inside a lazy list item slot.
     */
    internal val `lambda$1716469095`: @Composable LazyItemScope.() -> Unit = {
        Placeholder()
    }

    /**
     * Loading placeholder for a single position item.
     */
    internal val `lambda$_1305529670`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
            content = {
                Text(
                    text = "Some long long name",
                    modifier = Modifier.fillMaxWidth().placeholder(visible = true),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
                Text(
                    text = "Plu field",
                    modifier = Modifier.fillMaxWidth().placeholder(visible = true),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top,
                    content = {
                        ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
                        ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
                    },
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top,
                    content = {
                        ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
                        ValueDescriptionTextPlaceholder(modifier = Modifier.weight(1f))
                    },
                )
            },
        )
    }

    /**
     * Builds TopBar with an empty onBack, so pressing back in the bar rendered from this lambda
     * triggers no navigation or other effect. Any use that needs real back handling must call
     * TopBar with its own callback instead of reusing this shared instance.
     */
    internal val `lambda$2035500360`: @Composable () -> Unit = {
        TopBar(onBack = {})
    }

    /**
     * Preview content filled with mock positions.
     */
    internal val `lambda$1397123072`: @Composable () -> Unit = {
        val mockPositions = listOf(
            IncomingsPalletPosition(
                id = "pos-001",
                codeEan = "4601234567890",
                quantity = 100.0,
                factQuantity = 100.0,
                name = "Молоко 3.2% 1л",
                orderId = "ORD-001",
                minimalQuantity = 100.0,
                minShelfLifeDate = null,
                shelfLifeDate = null,
                isAlcohol = false,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = LocalDateTime.parse("2024-12-31T23:59:59", LocalDateTimeFormat.dateTimeISO),
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T10:30:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = false,
            ),
            IncomingsPalletPosition(
                id = "pos-002",
                codeEan = "4601234567891",
                quantity = 50.0,
                factQuantity = null,
                name = "Хлеб белый нарезной",
                orderId = "ORD-001",
                minimalQuantity = 48.0,
                minShelfLifeDate = null,
                shelfLifeDate = null,
                isAlcohol = false,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = LocalDateTime.parse("2024-01-20T23:59:59", LocalDateTimeFormat.dateTimeISO),
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T10:35:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = 4,
                canAddCis = false,
            ),
            IncomingsPalletPosition(
                id = "pos-003",
                codeEan = "4601234567892",
                quantity = 20.0,
                factQuantity = 20.0,
                name = "Водка Премиум 0.5л",
                orderId = "ORD-001",
                minimalQuantity = 20.0,
                minShelfLifeDate = 20.0,
                shelfLifeDate = 20.0,
                isAlcohol = true,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = null,
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T10:40:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = true,
            ),
            IncomingsPalletPosition(
                id = "pos-004",
                codeEan = "4601234567893",
                quantity = 10.0,
                factQuantity = 10.0,
                name = "Коньяк XO 0.7л",
                orderId = "ORD-001",
                minimalQuantity = 10.0,
                minShelfLifeDate = 10.0,
                shelfLifeDate = 8.0,
                isAlcohol = true,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = null,
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T10:45:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = true,
            ),
            IncomingsPalletPosition(
                id = "pos-005",
                codeEan = "4601234567894",
                quantity = 5.0,
                factQuantity = 5.0,
                name = "Пиво светлое 0.5л",
                orderId = "ORD-001",
                minimalQuantity = 5.0,
                minShelfLifeDate = null,
                shelfLifeDate = null,
                isAlcohol = false,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = LocalDateTime.parse("2024-06-30T23:59:59", LocalDateTimeFormat.dateTimeISO),
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T10:50:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = false,
            ),
            IncomingsPalletPosition(
                id = "pos-006",
                codeEan = "4601234567895",
                quantity = 15.0,
                factQuantity = 15.0,
                name = "Яблоки Голден 1кг",
                orderId = "ORD-001",
                minimalQuantity = 15.0,
                minShelfLifeDate = null,
                shelfLifeDate = null,
                isAlcohol = false,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = IncomingsPalletPosition.VeterinaryReturn(
                    deliveredQuantity = 2.0,
                    reason = IncomingsPalletPosition.VeterinaryReturnReason(
                        id = 1L,
                        title = "Несоответствие качества",
                    ),
                ),
                uomCode = UomCode.KG,
                shelfLifeLimitDate = LocalDateTime.parse("2024-02-15T23:59:59", LocalDateTimeFormat.dateTimeISO),
                realShelfLifeLimitDate = 15.0,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T10:55:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = false,
            ),
            IncomingsPalletPosition(
                id = "pos-007",
                codeEan = "4601234567896",
                quantity = 30.0,
                factQuantity = 30.0,
                name = "Сахар песок 1кг",
                orderId = "ORD-001",
                minimalQuantity = 30.0,
                minShelfLifeDate = null,
                shelfLifeDate = null,
                isAlcohol = false,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.KG,
                shelfLifeLimitDate = LocalDateTime.parse("2025-01-01T23:59:59", LocalDateTimeFormat.dateTimeISO),
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T11:00:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = false,
            ),
            IncomingsPalletPosition(
                id = "pos-008",
                codeEan = "4601234567897",
                quantity = 8.0,
                factQuantity = 8.0,
                name = "Вино красное сухое 0.75л",
                orderId = "ORD-001",
                minimalQuantity = 8.0,
                minShelfLifeDate = 8.0,
                shelfLifeDate = 8.0,
                isAlcohol = true,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = null,
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T11:05:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = true,
            ),
            IncomingsPalletPosition(
                id = "pos-009",
                codeEan = "4601234567898",
                quantity = 25.0,
                factQuantity = 25.0,
                name = "Масло подсолнечное 1л",
                orderId = "ORD-001",
                minimalQuantity = 25.0,
                minShelfLifeDate = null,
                shelfLifeDate = null,
                isAlcohol = false,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = LocalDateTime.parse("2025-06-01T23:59:59", LocalDateTimeFormat.dateTimeISO),
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.UPDATE,
                    IncomingsPalletPositionAffordances.DELETE,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T11:10:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = false,
            ),
            IncomingsPalletPosition(
                id = "pos-010",
                codeEan = "4601234567899",
                quantity = 12.0,
                factQuantity = 12.0,
                name = "Сигареты Marlboro Red",
                orderId = "ORD-001",
                minimalQuantity = 12.0,
                minShelfLifeDate = 12.0,
                shelfLifeDate = 12.0,
                isAlcohol = true,
                isNeedDocumentOfActualSellingPrice = false,
                veterinaryReturnData = null,
                uomCode = UomCode.ST,
                shelfLifeLimitDate = null,
                realShelfLifeLimitDate = null,
                affordances = listOf(
                    IncomingsPalletPositionAffordances.ADD_CIS,
                    IncomingsPalletPositionAffordances.MARKABLE_NULLIFY,
                ),
                positionType = IncomingsPalletPosition.IncomingsPalletPositionType.NON_MARKABLE_ALCOHOL,
                packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                restDaysByOrderTimestamp = LocalDateTime.parse("2024-01-15T11:15:00", LocalDateTimeFormat.dateTimeISO),
                egaisState = EgaisState.Unblock,
                veterinaryRestDaysBySD = null,
                canAddCis = true,
            ),
        )
        val mockReceipt = Receipt(
            receiptId = 1L,
            suplierName = "Test Supplier",
            type = Receipt.Type(name = Receipt.Codes.DC, description = "Distribution Center"),
            ttnNumber = "TTN-123",
            countPlu = 0,
            invoiceNumber = "Some tn",
            alcoStatus = Receipt.AlcoholTypeCode.EMPTY,
            alcoholTypeDescription = "Test Type",
            isVerbose = false,
            invoiceCreatedTimestamp = LocalDate(2024, 1, 1),
            valuesLimit = null,
            isSortingCategoryChecking = null,
            passed = 0,
            lastUpdateTimestamp = null,
            finishDate = null,
            status = Receipt.StatusCode.OPENED,
            orderId = "ORD-123",
            isChecked = false,
            matcherField = null,
            dcOrderNumber = null,
            isBlocked = false,
            totalLineCount = 0,
            totalPosTypesCount = 0,
            posTypesAndPluCountMap = null,
            receiptPositions = null,
            isSelected = false,
            supplierId = null,
            qualityControlMessage = null,
            hasVeterinaryControlPositions = false,
            documents = emptyList(),
            groupKey = null,
            hasCisPositions = false,
            hasMarkablePositions = false,
            totalClassifiedPluCount = null,
            totalUnclassifiedPluCount = null,
            totalOrder = null,
            createdTimestamp = null,
        )
        val mockFilter = IncomingsPositionFilter(dcOrderNumber = "1000003")
        val mockSum = QuantitySum(
            markablePositionsQuantity = 23.0,
            vitableQuantity = 2.0,
        )
        val mockParam = ReceiptPosition(
            orderId = "P-001",
            minimalAllowedQuantity = 10,
            isManual = false,
            isHasMarkablePositions = true,
            plu = "00202311021820000230",
            posTypeId = 1L,
            controlStamp = null,
            fastAcceptTransferId = "STAMP-123",
            isHasVitableGoods = false,
            isForcedLightControl = true,
            comment = null,
        )
        val mockState = InternalIncomingsPositionsComponent.State(
            receipt = mockReceipt,
            positions = mockPositions,
            isLoading = false,
            positionParam = mockParam,
            filter = mockFilter,
            totalSum = mockSum,
        )
        MainContent(
            state = mockState,
            onBack = {},
        )
    }
}
