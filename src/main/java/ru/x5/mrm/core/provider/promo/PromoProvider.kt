package ru.x5.mrm.core.provider.promo

/**
 * Float overloads take a bare amount and add the currency unit; String overloads take an already
 * formatted price. A null price leaves the label without a price part.
 */
interface PromoProvider {
    fun getPromo(price: Float?): String

    /**
     * @param price строка со ценой товара включая валюту
     */
    fun getPromo(price: String? = null): String

    fun getCardPrice(price: Float?): String

    /**
     * @param price строка со ценой товара включая валюту
     */
    fun getCardPrice(price: String? = null): String

    fun getProgressiveDiscount(price: Float?): String

    /**
     * @param price строка со ценой товара включая валюту
     */
    fun getProgressiveDiscount(price: String? = null): String

    /**
     * m and n go into the label text in that order, before any price suffix.
     */
    fun getMplusN(m: Int?, n: Int?, price: Float?): String

    /**
     * @param price строка со ценой товара включая валюту
     */
    fun getMplusN(m: String?, n: String?, price: String? = null): String

    fun getQuantityDiscount(discountPercent: Int, price: Float?): String

    /**
     * @param price строка со ценой товара включая валюту
     */
    fun getQuantityDiscount(discountPercent: String, price: String? = null): String
}
