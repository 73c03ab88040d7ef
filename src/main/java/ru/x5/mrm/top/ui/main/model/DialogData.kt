/*
 * Identifies dialogs and their buttons. Type lists four dialog kinds. ButtonType gives each button
 * a distinct integer id from 0 to 7, so a button can be passed around as an Int and turned back
 * into an entry with of.
 */
package ru.x5.mrm.top.ui.main.model

private const val ON_SHELF_YES_ID = 0
private const val ON_SHELF_NO_ID = 1
private const val NOT_IN_STOCK_CONFIRM_ID = 2
private const val NOT_IN_STOCK_CANCEL_ID = 3
private const val PUT_ON_SHELF_YES_ID = 4
private const val PUT_ON_SHELF_NO_ID = 5
private const val PRICE_TAG_ON_SHELF_NO_PRICE_TAG_ID = 6
private const val PRICE_TAG_ON_SHELF_TYPESETTING_PRICE_TAG_ID = 7

class DialogData {

    enum class Type {
        ON_SHELF,
        NOT_IN_STOCK,
        PUT_ON_SHELF,
        PRICE_TAG_ON_SHELF
    }

    enum class ButtonType(
        val id: Int
    ) {
        ON_SHELF_YES(ON_SHELF_YES_ID),
        ON_SHELF_NO(ON_SHELF_NO_ID),
        NOT_IN_STOCK_CONFIRM(NOT_IN_STOCK_CONFIRM_ID),
        NOT_IN_STOCK_CANCEL(NOT_IN_STOCK_CANCEL_ID),
        PUT_ON_SHELF_YES(PUT_ON_SHELF_YES_ID),
        PUT_ON_SHELF_NO(PUT_ON_SHELF_NO_ID),
        PRICE_TAG_ON_SHELF_NO_PRICE_TAG(PRICE_TAG_ON_SHELF_NO_PRICE_TAG_ID),
        PRICE_TAG_ON_SHELF_TYPESETTING_PRICE_TAG(PRICE_TAG_ON_SHELF_TYPESETTING_PRICE_TAG_ID);

        companion object {
            /**
             * Returns the entry whose id matches. An id with no entry, such as 8, makes first
             * throw NoSuchElementException rather than return null.
             */
            fun of(id: Int): ButtonType = entries.first { it.id == id }
        }
    }
}
