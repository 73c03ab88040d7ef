/*
 * Carries the small-denomination counts back as a parcelable map, and defines the small
 * denominations, each pairing a nominal value with a note or coin type.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiDenomination
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiMoneyType

@Parcelize
data class SmallDenominationsScreenResult(
    val countMap: Map<UiSmallDenomination, Int?>
) : Parcelable {

    enum class UiSmallDenomination(
        override val nominal: Int,
        override val uiMoneyType: UiMoneyType
    ) : UiDenomination {
        /**
         * Nominals share one scale across entries: DENOMINATION_1 is 100 and DENOMINATION_1C is 1,
         * so this note is 5000.
         */
        DENOMINATION_50(5000, UiMoneyType.NOTE),
        DENOMINATION_10_COIN(1000, UiMoneyType.COIN),
        DENOMINATION_5_COIN(500, UiMoneyType.COIN),
        DENOMINATION_2(200, UiMoneyType.COIN),
        DENOMINATION_1(100, UiMoneyType.COIN),
        DENOMINATION_50C(50, UiMoneyType.COIN),
        DENOMINATION_5C(5, UiMoneyType.COIN),
        DENOMINATION_1C(1, UiMoneyType.COIN);

        companion object {
            fun of(nominal: Int, uiMoneyType: UiMoneyType): UiSmallDenomination? {
                // Both fields must match. For example, of(1000, COIN) gives DENOMINATION_10_COIN,
                // while of(1000, NOTE) gives null because no entry has that pair.
                return entries.find { nominal == it.nominal && uiMoneyType == it.uiMoneyType }
            }
        }
    }
}
