/*
 * Classifies a product stack as normal, markdown or write-off, with an id, a string code and
 * display resources for each. Callers resolve a state from a stored id or code, or derive it from
 * an expiration date and a markdown threshold. The icon is built lazily and kept in the enum
 * constant, so it lives as long as the process.
 */
package ru.x5.mrm.core.model

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.StringRes

import java.util.Date

import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getFullDaysDiff
import ru.x5.mrm.core.ktx.withStartOfDay
import ru.x5.mrm.resources.R

enum class ProductItemStackState(
    val id: Int,
    val code: String,
    @StringRes val strRsId: Int,
) {
    NORMAL(NORMAL_ID, NORMAL_CODE, R.string.norm),
    WRITE_OFF(WRITE_OFF_ID, WRITE_OFF_CODE, R.string.write_off),
    MARKDOWN(MARKDOWN_ID, MARKDOWN_CODE, R.string.markdown);

    fun getString(context: Context): String = context.getString(strRsId)

    // Tinted icon is created on first request and cached
    private var icon: Drawable? = null

    fun getIcon(context: Context): Drawable {
        if (icon == null) {
            // mutate gives this drawable its own state, so the tint below does not spill onto
            // other users of ic_basket.
            icon = context.drawable(R.drawable.ic_basket).mutate()
            when (this) {
                NORMAL -> Unit
                WRITE_OFF -> icon!!.setTint(context.getColor(R.color.redLight))
                MARKDOWN -> icon!!.setTint(context.getColor(R.color.yellowLight))
            }
        }
        return icon!!
    }

    companion object {
        fun of(id: Int?): ProductItemStackState? {
            // A null id matches nothing and yields null; ids are the private constants, not
            // ordinals, so WRITE_OFF is 0 and NORMAL is 2.
            return values().firstOrNull { id != null && id == it.id }
        }

        fun of(code: String?): ProductItemStackState? {
            // Matching is exact and case-sensitive; null matches no code and yields null.
            return values().firstOrNull { code == it.code }
        }

        fun defineStateAndDaysBeforeExpire(
            expirationDate: Date?,
            daysToMarkdown: Int?,
        ): Pair<ProductItemStackState, Int>? {
            // Both inputs are needed; if either is missing no state is derived.
            if (expirationDate == null || daysToMarkdown == null) {
                return null
            }
            // Both dates are cut to the start of their day, so the time of day does not affect the
            // difference.
            val daysBeforeExpire = expirationDate.withStartOfDay().getFullDaysDiff(
                Date().withStartOfDay()
            )

            // Branch order matters: with daysToMarkdown 3, a value of 5 gives NORMAL, 2 gives
            // MARKDOWN, and 0 or less gives WRITE_OFF. With a negative threshold such as -1, 0 is
            // caught by the first branch and gives NORMAL.
            val expirationState = when {
                daysBeforeExpire > daysToMarkdown -> NORMAL
                daysBeforeExpire <= 0 -> WRITE_OFF
                daysBeforeExpire <= daysToMarkdown -> MARKDOWN
                else -> WRITE_OFF
            }
            // The day count is returned alongside the state so callers can show it.
            return Pair(expirationState, daysBeforeExpire)
        }
    }
}

private const val NORMAL_ID = 2
private const val NORMAL_CODE = "normal"

private const val WRITE_OFF_ID = 0
private const val WRITE_OFF_CODE = "write_off"

private const val MARKDOWN_ID = 1
private const val MARKDOWN_CODE = "markdown"
