/*
 * Sealed set of inputs the details screen sends to its logic, from bundle setup through stack
 * edits to write-off. Stack actions carry the target stackId, and deletion and clearing each come
 * as a request event followed by a separate confirmed event.
 */
package ru.x5.mrm.writeOff.details.ui.model

import android.os.Bundle
import java.time.LocalDateTime

sealed class WriteOffDetailsUIEvent {
    /**
     * The bundle is nullable, so handlers must cope with a screen started without arguments.
     */
    class InitBundle(
        val bundle: Bundle?,
    ) : WriteOffDetailsUIEvent()

    object WriteOff : WriteOffDetailsUIEvent()
    object NewItemStack : WriteOffDetailsUIEvent()
    object ClearEvent : WriteOffDetailsUIEvent()
    object ClearConfirmedEvent : WriteOffDetailsUIEvent()

    class Filter(
        val id: String,
    ) : WriteOffDetailsUIEvent()

    class ChosenReason(
        val reasonId: String,
    ) : WriteOffDetailsUIEvent()

    class ChosenDefect(
        val defect: String,
    ) : WriteOffDetailsUIEvent()

    class DeleteStackEvent(
        val stackId: String,
    ) : WriteOffDetailsUIEvent()

    class DeleteStackConfirmedEvent(
        val stackId: String,
    ) : WriteOffDetailsUIEvent()

    class DateStackEvent(
        val stackId: String,
    ) : WriteOffDetailsUIEvent()

    class DatePickerResult(
        val stackId: String,
        val date: LocalDateTime,
    ) : WriteOffDetailsUIEvent()

    /**
     * quantity is a nullable Float, so a stack update may arrive with no quantity.
     */
    class QuantityStackEvent(
        val stackId: String,
        val quantity: Float?,
    ) : WriteOffDetailsUIEvent()

}
