/*
 * Parcelable filter selection; a null states list or date means that filter is unset.
 */
package ru.x5.mrm.markdownIndigo.ui.list.model

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filters(
    val states: List<Int>? = null,
    val creationDate: LocalDateTime? = null
): Parcelable
