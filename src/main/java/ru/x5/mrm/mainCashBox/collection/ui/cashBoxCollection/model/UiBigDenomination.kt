/*
 * Lists the six banknote denominations from 5000 down to 100 as NOTE entries, with nominals scaled
 * by 100, and looks an entry up by its nominal.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model

enum class UiBigDenomination(
    override val nominal: Int,
    override val uiMoneyType: UiMoneyType,
) : UiDenomination {
    DENOMINATION_5000(DENOMINATION5000, UiMoneyType.NOTE),
    DENOMINATION_2000(DENOMINATION2000, UiMoneyType.NOTE),
    DENOMINATION_1000(DENOMINATION1000, UiMoneyType.NOTE),
    DENOMINATION_500(DENOMINATION500, UiMoneyType.NOTE),
    DENOMINATION_200(DENOMINATION200, UiMoneyType.NOTE),
    DENOMINATION_100(DENOMINATION100, UiMoneyType.NOTE),
    ;

    companion object {
        fun of(code: Int): UiBigDenomination? {
            // Matching is exact on the scaled nominal, so of(10000) gives DENOMINATION_100, while
            // of(100) or any coin value gives null.
            return entries.firstOrNull { it.nominal == code }
        }
    }
}
