/*
 * Maps each ViewPager page position to a schedule month and the string resource used as its tab
 * title.
 */
package ru.x5.mrm.schedule.ui.pageadapter

import androidx.annotation.StringRes
import ru.x5.mrm.resources.R

enum class FragmentPageType(val position: Int, @StringRes val titleId: Int) {

    CURRENT_MONTH(0, R.string.schedule_current_month),
    NEXT_MONTH(1, R.string.schedule_next_month),
    ;

    companion object {

        /**
         * Throws NoSuchElementException when no entry has the given position.
         */
        fun of(position: Int) = entries.first { it.position == position }
    }
}
