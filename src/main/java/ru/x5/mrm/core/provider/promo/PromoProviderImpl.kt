/*
 * Builds display labels for promo types from string resources and appends an optional price in
 * parentheses. Each Float overload formats the price with getPriceString and then calls the
 * matching String overload, so the label-building logic lives only in the String overloads. A null
 * price leaves the bare label: getPromo(null) returns just the promo string, and getPromo("5 ₽")
 * returns the label followed by " (5 ₽)".
 */
package ru.x5.mrm.core.provider.promo

import android.content.Context
import ru.x5.mrm.core.utils.toPriceString
import ru.x5.mrm.resources.R

class PromoProviderImpl(private val context: Context) : PromoProvider {

    override fun getPromo(price: Float?): String {
        return getPromo(getPriceString(price))
    }

    override fun getPromo(price: String?): String {
        return context.getString(R.string.promo) + (price?.let { " ($it)" } ?: "")
    }

    override fun getCardPrice(price: Float?): String {
        return getCardPrice(getPriceString(price))
    }

    override fun getCardPrice(price: String?): String {
        return context.getString(R.string.card_price) + (price?.let { " ($it)" } ?: "")
    }

    override fun getProgressiveDiscount(price: Float?): String {
        return getProgressiveDiscount(getPriceString(price))
    }

    override fun getProgressiveDiscount(price: String?): String {
        return context.getString(R.string.progressive_discount) + (price?.let { " ($it)" } ?: "")
    }

    override fun getMplusN(m: Int?, n: Int?, price: Float?): String {
        return getMplusN(m?.toString(), n?.toString(), getPriceString(price))
    }

    override fun getMplusN(m: String?, n: String?, price: String?): String {
        // m and n are substituted as format arguments of the resource; the price suffix is
        // appended after formatting.
        return context.getString(R.string.m_plus_n, m, n) + (price?.let { " ($it)" } ?: "")
    }

    override fun getQuantityDiscount(discountPercent: Int, price: Float?): String {
        return getQuantityDiscount(discountPercent.toString(), getPriceString(price))
    }

    override fun getQuantityDiscount(discountPercent: String, price: String?): String {
        // The parentheses are always present because the percent is required, and the price joins
        // it with a comma. For "10" and "5 ₽" this yields " (10%, 5 ₽)"; with a null price it
        // yields " (10%)".
        return context.getString(R.string.quantity_discount) + " (${discountPercent}%${price?.let { ", $it" } ?: ""})"
    }

    /**
     * Returns null for a null price so callers drop the suffix; otherwise it is the toPriceString
     * text, a space, then the ruble unit resource.
     */
    private fun getPriceString(price: Float?): String? {
        return price?.let { "${it.toPriceString()} ${context.getString(R.string.unit_rub)}" }
    }
}
