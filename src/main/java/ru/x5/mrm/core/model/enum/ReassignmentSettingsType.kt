/*
 * Enumerates three reassignment settings levels, each with an id and a string resource title, and
 * of(id) throws for any unknown id.
 */
package ru.x5.mrm.core.model.enum

import androidx.annotation.StringRes
import ru.x5.mrm.resources.R

enum class ReassignmentSettingsType(val id: Int, @StringRes val title: Int) {
    NO_CRITICAL(0, R.string.reassignment_settings_no_critical),
    NO_HIGH(1, R.string.reassignment_settings_no_high),
    ANY(2, R.string.reassignment_settings_any),
    ;

    companion object {
        fun of(id: Int) = entries.first { it.id == id }
    }
}
