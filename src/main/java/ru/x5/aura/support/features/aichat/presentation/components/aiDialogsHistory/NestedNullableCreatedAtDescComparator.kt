/*
 * Sorts possibly null dialogs newest first; a null dialog yields a null createdAt, which
 * compareValues ranks lowest, so it sorts last.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import java.util.Comparator

import ru.x5.aura.support.features.aichat.domain.model.Dialog

private class NestedNullableCreatedAtDescComparator : Comparator<Dialog?> {
    override fun compare(a: Dialog?, b: Dialog?): Int {
        return compareValues(b?.createdAt, a?.createdAt)
    }
}
