/*
 * Supplies status-driven label colours for excise stamp sets and two Compose previews of the
 * alcohol box position screen. Each preview builds a full ReclamationAlcoholBoxComponent.State by
 * hand and passes it to PreviewScreenContent. That function lays out the same TopBar,
 * BottomBarButtons and BoxInfoSection composables inside a Scaffold, with every callback left as a
 * no-op. The two previews share the reclamation, pallet and position data. They differ only in box
 * progress, stamp set status and mode, so one shows a confirmation check in progress and the other
 * a finished shortage check.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_position_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_shortage_title
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.NOT_CHECKED
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.STARTED
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.SUCCESS
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet.ExciseStampSetStatus.VIOLATION
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent.BoxPositionMode.CONFIRMATION
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent.BoxPositionMode.SHORTAGE
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Label colours for an excise stamp set, chosen by its check status.
@Composable
private fun ExciseStampSetStatus.getLabelBackgroundColor(): Color =
    when (this) {
        // NOT_CHECKED gets no fill, so the label sits directly on whatever surface is behind it;
        // that is why its content colour below is onSurface rather than onPrimary.
        NOT_CHECKED -> Color.Transparent
        // Each status that has begun or finished checking gets its own theme extension colour, so
        // STARTED, SUCCESS and VIOLATION labels can be told apart at a glance.
        STARTED -> HaloTheme.colors.ext.color4High
        SUCCESS -> HaloTheme.colors.ext.color2High
        VIOLATION -> HaloTheme.colors.ext.color3High
    }

/**
 * Paired with getLabelBackgroundColor, so changes to one usually need the other. Both are
 * exhaustive `when` expressions with no else branch, so adding a value to ExciseStampSetStatus
 * stops compilation until both functions map it.
 */
@Composable
private fun ExciseStampSetStatus.getLabelContentColor(): Color =
    when (this) {
        NOT_CHECKED -> HaloTheme.colors.onSurface
        // The three filled backgrounds share one content colour, onPrimary, while the transparent
        // NOT_CHECKED case uses onSurface.
        STARTED, SUCCESS, VIOLATION -> HaloTheme.colors.onPrimary
    }

/**
 * Shows a confirmation check halfway through. The box reports 2 of 4 stamps checked with status
 * STARTED, and its single stamp set holds one FOUND and one NOT_SCANNED stamp, so both stamp
 * states appear in one render.
 */
@Preview
@Composable
private fun PreviewScanningTask() {
    // Every field is a fixed literal except creationDate, which reads Clock.System.now() in the
    // system default time zone, so the rendered date changes each time the preview is drawn.
    val mockState =
        ReclamationAlcoholBoxComponent.State(
            reclamation =
                Reclamation(
                    id = 1,
                    number = "A-123",
                    type = ReclamationType.QUANTITY,
                    externalId = "123",
                    supplierName = "Поставщик",
                    supplierInn = null,
                    truck = null,
                    status = ReclamationStatus.CREATED,
                    infoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
                    version = 1,
                    stateId = null,
                    typeId = null,
                    acceptanceType = null,
                    affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE),
                ),
            pallet =
                ReclamationPallet(
                    id = 1,
                    trackingFullCode = "000000000001",
                    orderNumber = 1,
                    positionsCount = 1,
                ),
            selectedPosition =
                ReclamationPalletPosition(
                    id = "1",
                    gtin = "3290167",
                    name = "Вино CRIANZA CONDADO DEORIZA к.сух. 0.75 л",
                    uomCode = UomCode.ST,
                    featureProp = null,
                    quantity = 42.0,
                    weight = null,
                    status = ReclamationPositionStatus.APPR,
                    expectedPlacesQuantity = 24.0,
                    gmdName = null,
                    photos = listOf(),
                    creationDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                    serviceInfos = listOf(),
                    sortNumber = null,
                    lctsmCode = null,
                    placesQuantity = null,
                    manufacturerName = null,
                    ownerName = null,
                    bcCrtdIncCode = null,
                    bcCrtnIncCode = null,
                    subtotal = null,
                ),
            box =
                ReclamationPalletBox(
                    id = 1,
                    numberExists = false,
                    number = "01006069334311819002374703",
                    numberCheckStatus = ReclamationPalletBox.BoxCheckStatus.NOT_CHECKED,
                    qrCodeExists = false,
                    exciseStampsCount = 4,
                    checkedExciseStampsCount = 2,
                    checkStatus = ReclamationPalletBox.BoxStatus.STARTED,
                ),
            exciseStampSets =
                listOf(
                    ReclamationPalletBoxExciseStampSet(
                        id = 1,
                        exciseStamps =
                            listOf(
                                ReclamationPalletBoxExciseStamp(
                                    code = "010060693343118190023747030001",
                                    status = ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND,
                                ),
                                ReclamationPalletBoxExciseStamp(
                                    code = "010060693343118190023747030002",
                                    status = ReclamationPalletBoxExciseStamp.ExciseStampStatus.NOT_SCANNED,
                                ),
                            ),
                        status = STARTED,
                    ),
                ),
            isIdle = true,
            mode = CONFIRMATION,
        )

    // The content goes inside HaloTheme because PreviewScreenContent and the colour helpers read
    // HaloTheme.colors.
    HaloTheme {
        PreviewScreenContent(mockState)
    }
}

/**
 * Shows a finished shortage check. numberExists and qrCodeExists are true, numberCheckStatus and
 * checkStatus are SUCCESS, checkedExciseStampsCount equals exciseStampsCount (4 of 4), and both
 * stamps in the set are FOUND.
 */
@Preview
@Composable
private fun PreviewBoxInfo() {
    // The reclamation, pallet and selectedPosition blocks are copies of those in
    // PreviewScanningTask. Only box, exciseStampSets and mode differ, so compare those three to
    // see what changes between the previews.
    val mockState =
        ReclamationAlcoholBoxComponent.State(
            reclamation =
                Reclamation(
                    id = 1,
                    number = "A-123",
                    type = ReclamationType.QUANTITY,
                    externalId = "123",
                    supplierName = "Поставщик",
                    supplierInn = null,
                    truck = null,
                    status = ReclamationStatus.CREATED,
                    infoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
                    version = 1,
                    stateId = null,
                    typeId = null,
                    acceptanceType = null,
                    affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE),
                ),
            pallet =
                ReclamationPallet(
                    id = 1,
                    trackingFullCode = "000000000001",
                    orderNumber = 1,
                    positionsCount = 1,
                ),
            selectedPosition =
                ReclamationPalletPosition(
                    id = "1",
                    gtin = "3290167",
                    name = "Вино CRIANZA CONDADO DEORIZA к.сух. 0.75 л",
                    uomCode = UomCode.ST,
                    featureProp = null,
                    quantity = 42.0,
                    weight = null,
                    status = ReclamationPositionStatus.APPR,
                    expectedPlacesQuantity = 24.0,
                    gmdName = null,
                    photos = listOf(),
                    creationDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                    serviceInfos = listOf(),
                    sortNumber = null,
                    lctsmCode = null,
                    placesQuantity = null,
                    manufacturerName = null,
                    ownerName = null,
                    bcCrtdIncCode = null,
                    bcCrtnIncCode = null,
                    subtotal = null,
                ),
            box =
                ReclamationPalletBox(
                    id = 1,
                    numberExists = true,
                    number = "",
                    numberCheckStatus = ReclamationPalletBox.BoxCheckStatus.SUCCESS,
                    qrCodeExists = true,
                    exciseStampsCount = 4,
                    checkedExciseStampsCount = 4,
                    checkStatus = ReclamationPalletBox.BoxStatus.SUCCESS,
                ),
            exciseStampSets =
                listOf(
                    ReclamationPalletBoxExciseStampSet(
                        id = 1,
                        exciseStamps =
                            listOf(
                                ReclamationPalletBoxExciseStamp(
                                    code = "010060693343118190023747030001",
                                    status = ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND,
                                ),
                                ReclamationPalletBoxExciseStamp(
                                    code = "010060693343118190023747030002",
                                    status = ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND,
                                ),
                            ),
                        status = SUCCESS,
                    ),
                ),
            isIdle = true,
            mode = SHORTAGE,
        )

    // Uses the same rendering path as PreviewScanningTask, so any visual difference comes only
    // from the state passed in.
    HaloTheme {
        PreviewScreenContent(mockState)
    }
}

/**
 * Renders a prepared state through the screen's own section composables instead of the component,
 * so no logic runs. Every callback is an empty lambda, so buttons and fields in the preview do
 * nothing when tapped.
 */
@Composable
private fun PreviewScreenContent(mockState: ReclamationAlcoholBoxComponent.State) {
    // The Scaffold's inner padding reaches BoxInfoSection through Modifier.padding(it), which
    // keeps the content clear of the top and bottom bars. BoxInfoSection takes all its arguments
    // by position, so their order must match its parameter list exactly. The `{ {} }` argument is
    // a lambda that returns a no-op lambda, fitting a parameter whose function type yields another
    // function.
    Scaffold(
        containerColor = HaloTheme.colors.surface,
        topBar = {
            TopBar(
                title =
                    when (mockState.mode) {
                        // The title is picked by mode in a `when` with no else branch, which
                        // compiles only while CONFIRMATION and SHORTAGE cover every
                        // BoxPositionMode. Any new mode must get a string resource here, for
                        // example mode = SHORTAGE selects reclamation_pallet_box_shortage_title.
                        CONFIRMATION -> stringResource(Res.string.reclamation_pallet_box_position_title)
                        SHORTAGE -> stringResource(Res.string.reclamation_pallet_box_shortage_title)
                    },
                {},
            )
        },
        bottomBar = { BottomBarButtons(mockState, {}, {}) },
        content = {
            BoxInfoSection(
                mockState,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                Modifier.padding(it),
                {},
                { {} },
                {},
                {},
            )
        },
    )
}
