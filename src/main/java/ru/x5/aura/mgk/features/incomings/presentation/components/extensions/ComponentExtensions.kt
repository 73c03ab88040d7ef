/*
 * Holds the stateless presentation helpers for the incomings feature. Input transformations cap
 * how many digits a date field accepts. Two mappers convert between the domain IncomingsFilter and
 * the filter screen's UiIncomingsFilter. Lookups turn domain enums, quantities and dates into
 * localized text, sort ranks or date-field states. Supply dates are nullable dates in the domain
 * model and HaloDateTextFieldState in the UI model. isCorrect passes only the two states that
 * toFilter carries over without turning them into null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.extensions

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.then
import androidx.compose.runtime.Composable

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_block_by_oku
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_block_by_shelf_life
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_not_checked
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_started
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_success
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_violation
import brilerel.features.incomings.presentation.generated.resources.incomings_vsd_type_accident_hint
import brilerel.features.incomings.presentation.generated.resources.incomings_vsd_type_error_hint
import brilerel.features.incomings.presentation.generated.resources.incomings_vsd_type_manual_hint
import brilerel.features.incomings.presentation.generated.resources.incomings_vsd_type_no_hint
import brilerel.features.incomings.presentation.generated.resources.incomings_vsd_type_progress_hint
import brilerel.features.incomings.presentation.generated.resources.incomings_vsd_type_yes_hint

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisBlockReason
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.date
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The digit limit that protectedInputDate passes to maxDigit.
 */
private const val DATE_DIGIT_LENGTH_LIMIT = 8

// Keeps the current text when the proposed one has more than [max] digits
fun InputTransformation.maxDigit(max: Int): InputTransformation {
    // Only digit characters are counted, so separators do not use up the limit. With max 8, a
    // proposed "12.03.20245" has nine digits, so the current value stays.
    return byValue { current, proposed ->
        proposed.takeIf { proposed.count { it.isDigit() } <= max } ?: current
    }
}
/**
 * The receiver's own transformation runs first, then the digit cap, then the date transformation.
 * Over-long input is therefore rejected before date() ever sees it.
 */
fun InputTransformation.protectedInputDate(): InputTransformation {
    return then(InputTransformation.maxDigit(DATE_DIGIT_LENGTH_LIMIT))
        .then(InputTransformation.date())
}

/**
 * Every field is copied unchanged except the two supply dates. For each of them, null becomes
 * HaloDateTextFieldState.Empty and a value becomes HaloDateTextFieldState.Date.
 */
internal fun IncomingsFilter.toUi() = IncomingsFilterMainComponent.UiIncomingsFilter(
    isArchive = isArchive,
    archiveFilterOff = archiveFilterOff,
    orderNumber = orderNumber,
    ttnNumber = ttnNumber,
    ttnDatePeriod = ttnDatePeriod,
    releaseDateFrom = releaseDateFrom,
    releaseDateTo = releaseDateTo,
    supplier = supplier,
    supplyDateFrom = supplyDateFrom?.let { HaloDateTextFieldState.Date(it) } ?: HaloDateTextFieldState.Empty,
    supplyDateTo = supplyDateTo?.let { HaloDateTextFieldState.Date(it) } ?: HaloDateTextFieldState.Empty,
    palletNumber = palletNumber,
    tnNumber = tnNumber,
    plu = plu,
    goodsName = goodsName,
    typeCode = typeCode
)

/**
 * ttnDatePeriod is kept only when its start is non-null. For example, (null, X) becomes null,
 * while (A, null) stays (A, null). Any supply-date state other than Date, Empty included, becomes
 * null.
 */
internal fun IncomingsFilterMainComponent.UiIncomingsFilter.toFilter() = IncomingsFilter(
    isArchive = isArchive,
    archiveFilterOff = archiveFilterOff,
    orderNumber = orderNumber,
    ttnNumber = ttnNumber,
    ttnDatePeriod = ttnDatePeriod?.let { (from, to) -> from?.let { it to to } },
    releaseDateFrom = releaseDateFrom,
    releaseDateTo = releaseDateTo,
    supplier = supplier,
    supplyDateFrom = (supplyDateFrom as? HaloDateTextFieldState.Date)?.date,
    supplyDateTo = (supplyDateTo as? HaloDateTextFieldState.Date)?.date,
    palletNumber = palletNumber,
    tnNumber = tnNumber,
    plu = plu,
    goodsName = goodsName,
    typeCode = typeCode
)

/**
 * Returns true only when both supply dates are Date or Empty. Any other HaloDateTextFieldState
 * makes it false, because toFilter would silently drop such a value as null.
 */
internal fun IncomingsFilterMainComponent.UiIncomingsFilter.isCorrect(): Boolean {
    return  (supplyDateFrom is HaloDateTextFieldState.Date || supplyDateFrom is HaloDateTextFieldState.Empty) &&
            (supplyDateTo is HaloDateTextFieldState.Date || supplyDateTo is HaloDateTextFieldState.Empty)
}

/**
 * Non-zero amounts are added in the fixed order ST, KG, UP and joined with "/". For example, qSt =
 * 2, qKg = 0 and qUp = 1.5 give the ST text, then "/", then the UP text. The comparison with 0.0
 * is exact, so any non-zero fraction is shown. When all three amounts are zero, the result is "0".
 */
@Composable
internal fun QuantitySum.getFormattedString(): String {
    val result = buildList {
        if(qSt != 0.0) add(UomCode.ST.getFormattedString(qSt))
        if(qKg != 0.0) add(UomCode.KG.getFormattedString(qKg))
        if(qUp != 0.0) add(UomCode.UP.getFormattedString(qUp))
    }

    return if (result.isEmpty()) {
        "0"
    } else {
        result.joinToString("/")
    }
}

/**
 * True only for year exactly 9999. A null receiver compares null with 9999 and so returns false.
 */
internal fun LocalDateTime?.isUnlimited(): Boolean {
    return this?.year == 9999
}

/**
 * The time part is dropped. A null receiver yields an empty string rather than null.
 */
internal fun LocalDateTime?.formatOnlyDate(): String {
    return this?.date?.format(LocalDateTimeFormat.dd_MM_yyyy).orEmpty()
}

/**
 * Uses the suspending getString, so it runs from a coroutine outside composition. The when must
 * cover every certificate type, so adding a type needs a new hint string here.
 */
internal suspend fun Receipt.VeterinaryCertificate.getHint(): String {
    return getString(
        when (type) {
            Receipt.VeterinaryCertificateType.YES -> Res.string.incomings_vsd_type_yes_hint
            Receipt.VeterinaryCertificateType.NO -> Res.string.incomings_vsd_type_no_hint
            Receipt.VeterinaryCertificateType.MANUAL -> Res.string.incomings_vsd_type_manual_hint
            Receipt.VeterinaryCertificateType.PROGRESS -> Res.string.incomings_vsd_type_progress_hint
            Receipt.VeterinaryCertificateType.ERROR -> Res.string.incomings_vsd_type_error_hint
            Receipt.VeterinaryCertificateType.ACCIDENT -> Res.string.incomings_vsd_type_accident_hint
        }
    )
}

/**
 * Uses stringResource, so it can only be called during composition.
 */
@Composable
internal fun IncomingsPalletPositionBox.BoxStatus.getName() = when (this) {
    IncomingsPalletPositionBox.BoxStatus.NOT_CHECKED -> stringResource(Res.string.external_incomings_position_box_status_not_checked)
    IncomingsPalletPositionBox.BoxStatus.STARTED -> stringResource(Res.string.external_incomings_position_box_status_started)
    IncomingsPalletPositionBox.BoxStatus.SUCCESS -> stringResource(Res.string.external_incomings_position_box_status_success)
    IncomingsPalletPositionBox.BoxStatus.VIOLATION -> stringResource(Res.string.external_incomings_position_box_status_violation)
}

/**
 * Fixed ranks: STARTED 1, NOT_CHECKED 2, VIOLATION 3, SUCCESS 4. Sorting ascending by this value
 * puts started boxes first and successful ones last.
 */
internal fun IncomingsPalletPositionBox.BoxStatus.getOrder() = when (this) {
    IncomingsPalletPositionBox.BoxStatus.NOT_CHECKED -> 2
    IncomingsPalletPositionBox.BoxStatus.STARTED -> 1
    IncomingsPalletPositionBox.BoxStatus.SUCCESS -> 4
    IncomingsPalletPositionBox.BoxStatus.VIOLATION -> 3
}

/**
 * Returns the resolved text, not a resource id. Like getName, it must be called during
 * composition.
 */
@Composable
internal fun EgaisBlockReason.getDescriptionRes(): String {
    return stringResource(
        when (this) {
            EgaisBlockReason.BLOCK_BY_SHELF_LIFE -> Res.string.external_incomings_position_add_excise_status_block_by_shelf_life
            EgaisBlockReason.BLOCK_BY_OKU -> Res.string.external_incomings_position_add_excise_status_block_by_oku
        }
    )
}

/**
 * Same mapping as the supply dates in toUi: null becomes Empty, and a value becomes Date.
 */
internal fun LocalDate?.toProductionDateUi(): HaloDateTextFieldState {
    return this?.let { HaloDateTextFieldState.Date(it) } ?: HaloDateTextFieldState.Empty
}
