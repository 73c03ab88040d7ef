/*
 * Maps days left before expiry into one of three bands, above markdownDays, from 1 to
 * markdownDays, or everything else, and returns a matching state, label or colour resource. Each
 * method uses the same band checks in the same order, so the three results always agree for the
 * same input. A null days value gives null from every method. The label strings are read once from
 * resources when the object is built.
 */
package ru.x5.mrm.core.provider.expirationDate

import android.content.Context
import kotlin.math.abs
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.resources.R

class ExpirationDateProviderImpl(context: Context) : ExpirationDateProvider {

    private val leftString = context.getString(R.string.left)
    private val dayShortString = context.getString(R.string.day_short)
    private val overdueString = context.getString(R.string.overdue_short)

    override fun getState(daysNumberBeforeExpire: Int?, markdownDays: Int): ProductItemStackState? {
        return daysNumberBeforeExpire?.let {
            when {
                // Example with markdownDays = 3: 5 gives NORMAL, 2 gives MARKDOWN, and 0 or -4
                // gives WRITE_OFF.
                it > markdownDays -> {
                    ProductItemStackState.NORMAL
                }
                (1..markdownDays).contains(it) -> {
                    // If markdownDays is 0 or negative the range 1..markdownDays is empty, so any
                    // value not above the threshold falls through to WRITE_OFF.
                    ProductItemStackState.MARKDOWN
                }
                else -> {
                    ProductItemStackState.WRITE_OFF
                }
            }
        }
    }

    override fun getExpirationDateDescription(daysNumberBeforeExpire: Int?, markdownDays: Int): String? {
        return daysNumberBeforeExpire?.let {
            when {
                // The first two bands build the same "left N day" text. Only the last band
                // switches to the overdue wording.
                it > markdownDays -> {
                    "$leftString $it $dayShortString"
                }
                (1..markdownDays).contains(it) -> {
                    "$leftString $it $dayShortString"
                }
                else -> {
                    "$overdueString ${abs(it)} $dayShortString"
                }
            }
        }
    }

    /**
     * Returns a colour resource id rather than a resolved colour value, so the caller still has to
     * resolve it through a Context.
     */
    override fun getExpirationDateDescriptionColor(daysNumberBeforeExpire: Int?, markdownDays: Int): Int? {
        return daysNumberBeforeExpire?.let {
            when {
                it > markdownDays -> {
                    R.color.greenLight
                }
                (1..markdownDays).contains(it) -> {
                    R.color.orange
                }
                else -> {
                    R.color.pink
                }
            }
        }
    }
}
