/*
 * Turns domain promo products into display models for the promo calendar list, rendering prices,
 * quantities and promotion periods as strings. The public invoke loads the rouble unit label once
 * and passes it through mapProduct into every price call, so that resource is read once per list.
 * Missing numbers become a dash. Each promotion is named by its own field or, failing that, by a
 * title chosen from its type id. Resource lookups suspend, so mapping must run inside a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.mapper

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__card_price_promo
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__m_plus_n_promo
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__progressive_discount
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__promo
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__promo_period_mask
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__quantity_discount_promo
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__unit_rub
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.Promotion
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model.UiPromoProduct
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model.UiPromotion

object UiPromoProductMapper {

    /**
     * Output keeps the input order and size; an empty list still costs one unit string lookup and
     * returns an empty list.
     */
    suspend operator fun invoke(products: List<PromoProduct>): List<UiPromoProduct> {
        val unitRub = getString(Res.string.features_processes_promo_calendar__unit_rub)
        return products.map { product -> mapProduct(product, unitRub) }
    }

    private suspend fun mapProduct(product: PromoProduct, unitRub: String): UiPromoProduct {
        // The thumbnail wins over the full photo. A missing child card price stays null instead of
        // becoming a dash, unlike the promo and regular prices. Both quantities use the same
        // product unit code.
        return UiPromoProduct(
            plu = product.plu,
            photoUrl = product.photoThumbnail ?: product.photo,
            name = product.name,
            category = product.category.name,
            promoPrice = formatPrice(product.promoPrice, unitRub),
            regularPrice = formatPrice(product.regularPrice, unitRub),
            childCardPrice = product.childCardPrice?.let { formatPrice(it, unitRub) },
            stockQuantity = formatQuantity(product.stockQuantity, product.unitCode),
            signTop = product.signTop.getOrDummy(),
            deliveryQuantity = formatQuantity(product.deliveryQuantity, product.unitCode),
            promotions = product.promotions.map { promo -> mapPromotion(promo) },
        )
    }

    /**
     * For a value of 120 this gives the formatter's text for 120, a space, then the unit label;
     * null gives a bare dash with no unit.
     */
    private fun formatPrice(value: Float?, unitRub: String): String {
        if (value == null) return "—"
        return "${priceFormatter().format(value)} $unitRub"
    }

    /**
     * The unit code is appended only when it is neither null nor empty, so those cases show just
     * the number; a null value gives a dash.
     */
    private fun formatQuantity(value: Float?, unitCode: String?): String {
        if (value == null) return "—"
        val formatted = priceFormatter().format(value.toDouble())
        return if (unitCode.isNullOrEmpty()) formatted else "$formatted $unitCode"
    }

    /**
     * A non-null promo name takes precedence over the type title. The period fills the mask with
     * the start and end dates, both in dd_MM_yy form.
     */
    private suspend fun mapPromotion(promotion: Promotion): UiPromotion {
        return UiPromotion(
            name = promotion.promoName ?: getPromoTypeTitle(promotion.promoTypeId),
            period = getString(
                Res.string.features_processes_promo_calendar__promo_period_mask,
                LocalDateTimeFormat.dd_MM_yy.format(promotion.promoStartDate),
                LocalDateTimeFormat.dd_MM_yy.format(promotion.promoEndDate),
            ),
        )
    }

    /**
     * Ids 0 to 4 each pick a localized title; any other id shows a dash.
     */
    private suspend fun getPromoTypeTitle(promoTypeId: Int): String {
        return when (promoTypeId) {
            TYPE_STANDARD -> getString(Res.string.features_processes_promo_calendar__promo)
            TYPE_CARD_PRICE -> getString(Res.string.features_processes_promo_calendar__card_price_promo)
            TYPE_PROGRESSIVE_DISCOUNT -> getString(Res.string.features_processes_promo_calendar__progressive_discount)
            TYPE_M_PLUS_N -> getString(Res.string.features_processes_promo_calendar__m_plus_n_promo)
            TYPE_QUANTITY_DISCOUNT -> getString(Res.string.features_processes_promo_calendar__quantity_discount_promo)
            else -> "—"
        }
    }

    /**
     * Type ids matched in getPromoTypeTitle; changing a value changes which title that id
     * receives.
     */
    private const val TYPE_STANDARD = 0
    private const val TYPE_CARD_PRICE = 1
    private const val TYPE_PROGRESSIVE_DISCOUNT = 2
    private const val TYPE_M_PLUS_N = 3
    private const val TYPE_QUANTITY_DISCOUNT = 4
}
