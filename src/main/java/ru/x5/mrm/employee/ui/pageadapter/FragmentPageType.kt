/*
 * Links each pager position to a page kind and its title string resource. `of` scans the entries
 * for the one whose position matches.
 */
package ru.x5.mrm.employee.ui.pageadapter

import androidx.annotation.StringRes

import ru.x5.mrm.resources.R

enum class FragmentPageType(val position: Int, @StringRes val titleId: Int) {
    BIND_DEPARTMENTS(0, R.string.departments),
    PROFILE(1, R.string.profile);

    companion object {
        fun of(position: Int): FragmentPageType {
            // `first` throws NoSuchElementException for any position other than 0 or 1.
            return entries.first { position == it.position }
        }
    }
}
