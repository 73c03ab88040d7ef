/*
 * Holds reusable composable lambdas for two info icons and a scan-button label, plus a design-time
 * preview that renders the one-stamp clear bottom sheet with a hand-filled sample state. The two
 * icon lambdas draw the same glyph and differ only in the theme colour used as tint. The label
 * lambda reads a localized string resource. Because the icons read HaloTheme colours, they must
 * run inside HaloTheme, which is how the preview sets up its content.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_scan
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Info icon tinted with the theme's error colour; holding it in a top-level val means every user
 * shares this one lambda instance.
 */
internal val ErrorInfoIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.info2, tint = HaloTheme.colors.error)
}

/**
 * Same glyph as ErrorInfoIcon, tinted with the theme's ext.color1High colour instead of the error
 * colour.
 */
internal val HighlightedInfoIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.info2, tint = HaloTheme.colors.ext.color1High)
}

/**
 * Single-line label: text wider than the available space is cut with an ellipsis instead of
 * wrapping to a second line.
 */
internal val ScanButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.txt_scan),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Only the IDE preview tooling renders this; it is private, so nothing outside this file can call
 * it.
 */
@Preview
@Composable
private fun OneStampClearBottomSheetPreview() {
    // Wrapping the content in HaloTheme gives the sheet and its icons the theme values they read,
    // such as HaloTheme.colors.
    HaloTheme {
        // The state is assembled by hand: a read-only receipt with an empty positions list, plus
        // one alcohol position whose planned and counted quantities are both 100.0, and no CIS
        // scan code. onIntent ignores every intent, so interactions in the preview change nothing.
        // Several false and null values are passed by position, so their meaning depends on the
        // parameter order of Receipt and State, and reordering those constructors silently changes
        // what this preview shows.
        OneStampClearBottomSheet(
            state = OneStampClearComponent.State(
                receipt = Receipt(
                    id = 123456L,
                    partnerName = "Поставщик АО",
                    type = Receipt.Type(
                        code = Receipt.Codes.OR,
                        name = "Внешний поставщик"
                    ),
                    name = "ТТН-2026-001",
                    cisPlan = 5,
                    ttn = "TN123456789",
                    alcoholType = Receipt.AlcoholTypeCode.EMPTY,
                    commodityGroups = "Поставка",
                    isReadOnly = true,
                    customsCommodity = false,
                    fromDate = LocalDate(year = 2026, month = 5, day = 19),
                    toDate = LocalDate(year = 2026, month = 5, day = 18),
                    null,
                    goodsPosQuantity = 2,
                    null,
                    affordance = listOf(ReceiptAffordance.REQUEST_CERT),
                    statusCode = Receipt.StatusCode.OPENED,
                    poPlan = "ORD-789012",
                    warehMode = false,
                    cratePlusCis = false,
                    null,
                    null,
                    isTransport = false,
                    10,
                    10,
                    positions = emptyList(),
                    type17 = Receipt.PositionsType.NONFROV,
                    hasFrov = false,
                    storeLicNumbers = listOf("Иванов Иван"),
                    storeAddress = "А123ВС777",
                    isDivergence = false,
                    divGoodCodes = emptyList(),
                    turner17 = null,
                    warehIs17 = false,
                    useCheckingManifest = false,
                    cisPositionNumbersMap = emptyList(),
                    null,
                    null,
                    null,
                ),
                position = IncomingsPalletPosition(
                    id = "pos-345678",
                    barCode = "2000000000017",
                    qtyPlan = 100.0,
                    qtyFact = 100.0,
                    name = "Молоко Луговое 3.2% 1л",
                    poPlan = "ORD-789012",
                    poFact = null,
                    cisRegisterNumber = null,
                    materialId = null,
                    isGlassBottle = false,
                    isFrov = false,
                    internalID = null,
                    uom = UomCode.ST,
                    name17 = null,
                    receiptStatusCode = null,
                    affordance = listOf(
                        IncomingsPalletPositionAffordances.UPDATE,
                        IncomingsPalletPositionAffordances.DELETE,
                    ),
                    type = IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
                    packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.SET,
                    createdAt = LocalDateTime(
                        year = 2026,
                        month = 5,
                        day = 19,
                        hour = 10,
                        minute = 30,
                    ),
                    egaisState = EgaisState.Unblock,
                    egaisAlcoholStatus = null,
                    isPartialCountable = false,
                ),
                false,
                cisCountingScanCode = null,
            ),
            onIntent = {}
        )
    }
}
