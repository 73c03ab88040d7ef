package ru.x5.aura.mgk.features.maincash.presentation.components.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_cash_menu_reason_hand_over_shift
import brilerel.features.maincash.presentation.generated.resources.recalculate_cash_menu_reason_inspection
import brilerel.features.maincash.presentation.generated.resources.recalculate_cash_menu_reason_take_shift
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_confirmation_save_with_difference_reason_hand_over_shift
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_confirmation_save_with_difference_reason_inspection
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_confirmation_save_with_difference_reason_take_shift
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_denomination_error_amount
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_denomination_error_count
import brilerel.features.maincash.presentation.generated.resources.recalculation_denomination_coin_subText
import brilerel.features.maincash.presentation.generated.resources.recalculation_denomination_rub_suffix
import brilerel.features.maincash.presentation.generated.resources.recalculation_denomination_subText

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter

/**
 * Rounds half away from zero to two fractional digits, so 1.005 becomes 1.01 and -1.005 becomes
 * -1.01. It then converts without requiring exactness, so the nearest Double is accepted.
 */
fun BigDecimal.toDoubleMoney(): Double =
    roundToDigitPositionAfterDecimalPoint(2, RoundingMode.ROUND_HALF_AWAY_FROM_ZERO).doubleValue(
        exactRequired = false
    )

/**
 * The when has no else branch, so a new reason will not compile until it is mapped here.
 */
fun RecalculateReason.getResName(): StringResource = when (this) {
    RecalculateReason.INSPECTION -> Res.string.recalculate_cash_menu_reason_inspection
    RecalculateReason.HAND_OVER_SHIFT -> Res.string.recalculate_cash_menu_reason_hand_over_shift
    RecalculateReason.TAKE_SHIFT -> Res.string.recalculate_cash_menu_reason_take_shift
}

/**
 * All coins share one generic subtitle. Notes pass their nominal truncated to a whole Long as the
 * format argument.
 */
@Composable
fun Denomination.getSubText(): String = if (isCoin) {
    stringResource(Res.string.recalculation_denomination_coin_subText)
} else {
    stringResource(
        Res.string.recalculation_denomination_subText,
        nominalInRub.longValue(exactRequired = false),
    )
}

@Composable
fun priceInRubText(amountOfRub: Double?): String {
    // remember keeps one formatter instance across recompositions of the caller.
    val priceFormatter: DecimalFormat = remember { priceFormatter() }
    // A null amount shows as zero, and any '.' the formatter emits becomes ','.
    val amount = ((amountOfRub ?: 0.0).format(priceFormatter)).replace(".", ",")
    return stringResource(Res.string.recalculation_denomination_rub_suffix, amount)
}
@Composable
fun priceInRubText(amount: BigDecimal?): String = priceInRubText((amount ?: BigDecimal.ZERO).toDoubleMoney())

@Composable
fun Denomination.getAmountInRubText(count: Long?): String {
    // Coins show no amount; notes show whole rubles only
    val amount = if (isCoin) {
        ""
    } else {
        val priceFormatter: DecimalFormat = remember { priceFormatter() }
        // A null count counts as zero. substringBefore(",") drops the fractional part after the
        // swap, so notes show whole rubles only.
        countToAmountOfRub(count ?: 0).toDoubleMoney().format(priceFormatter)
            .replace(".", ",")
            .substringBefore(",")
    }
    // For coins the suffix resource receives an empty amount.
    return stringResource(Res.string.recalculation_denomination_rub_suffix, amount)
}

/**
 * A mismatch needs both values known and different. A null on either side is never reported as an
 * error.
 */
fun isCountError(count: Long?, expectedCount: Long?): Boolean =
    expectedCount != null && count != null && expectedCount != count

@Composable
fun Denomination.getCountError(count: Long?, expectedCount: Long?): String? {
    if (!isCountError(count, expectedCount)) return null

    // The difference is signed: count 3 against expected 5 gives -2.
    val differenceCount: Long = count!! - expectedCount!!  // "!!" can't be null cause of isCountError
    return if (isCoin) {
        // Coins report the difference as money, using a formatter built on each call rather than
        // the remembered one.
        stringResource(
            Res.string.recalculation_cash_check_denomination_error_amount,
            countToAmountOfRub(differenceCount).toDoubleMoney().format(priceFormatter())
        )
    } else {
        // Notes report the signed count difference together with the whole-ruble nominal.
        stringResource(
            Res.string.recalculation_cash_check_denomination_error_count,
            differenceCount,
            nominalInRub.longValue(exactRequired = false)
        )
    }
}

/**
 * Follows the same exhaustive mapping as getResName, but returns confirmation texts.
 */
fun RecalculateReason.getResTextForConfirmation(): StringResource = when(this) {
    RecalculateReason.INSPECTION -> Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_inspection
    RecalculateReason.HAND_OVER_SHIFT -> Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_hand_over_shift
    RecalculateReason.TAKE_SHIFT -> Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_take_shift
}
