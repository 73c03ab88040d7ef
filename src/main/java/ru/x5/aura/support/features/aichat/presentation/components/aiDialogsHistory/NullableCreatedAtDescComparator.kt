/*
 * Orders nullable dialogs by descending createdAt; a missing dialog reads as null, and
 * compareValues treats null as smallest, placing it last.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import java.util.Comparator

import ru.x5.aura.support.features.aichat.domain.model.Dialog

private class NullableCreatedAtDescComparator : Comparator<Dialog?> {
    override fun compare(a: Dialog?, b: Dialog?): Int {
        return compareValues(b?.createdAt, a?.createdAt)
    }
}
