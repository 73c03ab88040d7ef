/*
 * Lists ruble face values with their size in penny (hundredths of a ruble) and a small flag, and
 * turns piece counts into penny or ruble totals. Ruble figures come from the companion's division
 * by 100, which valueByType also uses, and getByAmount maps a raw penny value back to an entry.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.encashment

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
enum class EncashmentDenominationAmount(
    val valueInPenny: Long,
    val isSmall: Boolean
) {
    D_5000(valueInPenny = 500000, isSmall = false),
    D_2000(valueInPenny = 200000, isSmall = false),
    D_1000(valueInPenny = 100000, isSmall = false),
    D_500(valueInPenny = 50000, isSmall = false),
    D_200(valueInPenny = 20000, isSmall = false),
    D_100(valueInPenny = 10000, isSmall = false),
    D_50(valueInPenny = 5000, isSmall = false),
    D_10(valueInPenny = 1000, isSmall = true),
    D_5(valueInPenny = 500, isSmall = true),
    D_2(valueInPenny = 200, isSmall = true),
    D_1(valueInPenny = 100, isSmall = true),
    P_50(valueInPenny = 50, isSmall = true),
    P_10(valueInPenny = 10, isSmall = true),
    P_5(valueInPenny = 5, isSmall = true),
    P_1(valueInPenny = 1, isSmall = true);

    /**
     * Plain Long multiplication, e.g. D_500 with quantity 3 gives 150000 penny.
     */
    fun quantityToValueInPenny(quantity: Long): Long {
        return valueInPenny * quantity
    }

    fun quantityToValueInRub(quantity: Long): BigDecimal {
        return convertPennyToRub(quantityToValueInPenny(quantity))
    }

    /**
     * True only for the four P_ entries; the when has no else branch, so a new entry must be
     * classified here before the code compiles.
     */
    val isPenny: Boolean
        get() = when (this) {
            D_5000,
            D_2000,
            D_1000,
            D_500,
            D_200,
            D_100,
            D_50,
            D_10,
            D_5,
            D_2,
            D_1,
                -> false

            P_50,
            P_10,
            P_5,
            P_1,
                -> true
        }

    /**
     * Face value in its own unit: whole rubles for ruble entries, e.g. D_500 gives 500, and penny
     * for P_ entries, e.g. P_50 gives 50.
     */
    val valueByType: Long
        get() {
            if (!isPenny) {
                val valueInRub = convertPennyToRub(valueInPenny)
                return valueInRub.longValue(false)
            } else {
                return valueInPenny
            }
        }

    companion object {
        private val PENNY_IN_ONE_RUB: BigDecimal = BigDecimal.fromLong(100L)

        /**
         * Linear scan for an exact penny match; a value with no entry, e.g. 300, yields null.
         */
        fun getByAmount(amount: Long): EncashmentDenominationAmount? {
            entries.forEach {
                if (it.valueInPenny == amount) {
                    return it
                }
            }
            return null
        }

        fun convertPennyToRub(valueInPenny: Long): BigDecimal {
            return BigDecimal.fromLong(valueInPenny).divide(PENNY_IN_ONE_RUB)
        }
    }
}
