/*
 * Implements the provider from app resources. State codes 0, 1 and 2 map to orange, green and red
 * color ids, with a hint color for anything else. Comment types become localized strings and are
 * read back by comparing against those same strings.
 */
package ru.x5.mrm.markdownIndigo.provider

import android.content.Context
import ru.x5.mrm.markdownIndigo.domain.CommentType
import ru.x5.mrm.markdownIndigo.domain.CommentType.BIG_TRADE_STOCK
import ru.x5.mrm.markdownIndigo.domain.CommentType.EXPIRATION_DATE
import ru.x5.mrm.markdownIndigo.domain.CommentType.OTHER
import ru.x5.mrm.markdownIndigo.domain.CommentType.REMAINS_AFTER_PROMO
import ru.x5.mrm.resources.R

class MarkdownIndigoProviderImpl(val context: Context) : MarkdownIndigoProvider {

    /**
     * Null or any code outside 0 to 2 falls to hintColor; getProductStateColor uses the identical
     * table.
     */
    override fun getStateColor(stateType: Int?): Int = when (stateType) {
        0 -> R.color.lightOrangeFF
        1 -> R.color.greenLight
        2 -> R.color.red
        else -> R.color.hintColor
    }

    override fun getProductStateColor(stateType: Int?): Int = when (stateType) {
        0 -> R.color.lightOrangeFF
        1 -> R.color.greenLight
        2 -> R.color.red
        else -> R.color.hintColor
    }

    override fun getCommentTypeString(commentType: CommentType?): String {
        return context.getString(
            when (commentType) {
                BIG_TRADE_STOCK -> R.string.big_trade_stock
                REMAINS_AFTER_PROMO -> R.string.remains_after_promo
                EXPIRATION_DATE -> R.string.expiry_expiration_date
                // Null shares OTHER's label, so every input yields some string.
                OTHER, null -> R.string.other
            }
        )
    }

    override fun getCommentTypeFromComment(comment: String): CommentType {
        // Only an exact match with one of the three current resource strings gives its type; any
        // other text, including OTHER's own label, yields OTHER. Passing the result of
        // getCommentTypeString(EXPIRATION_DATE) here returns EXPIRATION_DATE.
        return when (comment) {
            context.getString(R.string.expiry_expiration_date) -> EXPIRATION_DATE
            context.getString(R.string.big_trade_stock) -> BIG_TRADE_STOCK
            context.getString(R.string.remains_after_promo) -> REMAINS_AFTER_PROMO
            else -> OTHER
        }
    }
}
