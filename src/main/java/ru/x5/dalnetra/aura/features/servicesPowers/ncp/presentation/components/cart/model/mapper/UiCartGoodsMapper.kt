/*
 * Turns a domain cart group into its display model and maps every item through UiGoodsMapper. It
 * also decides whether the month can be changed, using the supplier code and today's date in the
 * device time zone.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper

import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.platform.core.formatting.time.fromTimeStamp

internal object UiCartGoodsMapper {
    private const val DAY_DIVIDER = 28

    /**
     * The month is reduced to its number, so March gives 3. Changing it is allowed when no month
     * is set. Otherwise the supplier must pass the date check below, and a missing code counts as
     * UNDEFINED.
     */
    operator fun invoke(cart: CartGoods): UiCartGoods = with(cart) {
        UiCartGoods(
            supplierCode = supplierCode ?: SupplierCode.UNDEFINED,
            supplierLabel = supplierLabel,
            cost = cost,
            month = month?.let { it.month.number },
            canChooseMonth = month == null || (supplierCode ?: SupplierCode.UNDEFINED).canChooseMonth,
            goods = goods.map { UiGoodsMapper(it) },
        )
    }

    // RC and PP suppliers allow choosing the month only before DAY_DIVIDER of the current month
    private val SupplierCode.canChooseMonth: Boolean
        get() {
            // The date is read again on each access, so the same cart can map differently on
            // different days.
            val today = LocalDateTime.fromTimeStamp(
                Clock.System.now().toEpochMilliseconds(),
                TimeZone.currentSystemDefault(),
            ).date
            return when (this) {
                // For RC or PP, day 27 gives true and day 28 or later gives false.
                SupplierCode.RC, SupplierCode.PP -> today.day < DAY_DIVIDER
                else -> false
            }
        }
}
