/*
 * Sorts dialogs newest first by createdAt, because swapping the arguments to compareValues
 * reverses the natural order.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import java.util.Comparator

import ru.x5.aura.support.features.aichat.domain.model.Dialog

private class CreatedAtDescComparator : Comparator<Dialog> {
    override fun compare(a: Dialog, b: Dialog): Int {
        return compareValues(b.createdAt, a.createdAt)
    }
}
