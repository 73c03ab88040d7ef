/*
 * Holds the display values for one task info row; every field is optional and defaults to null.
 */
package ru.x5.mrm.delegates.task

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import java.time.LocalDateTime

data class TaskInfoItem(
    val departmentIcon: Drawable? = null,
    val deadLine: LocalDateTime? = null,
    val priorityText: String? = null,
    val priorityColor: Int? = null,
    val employeePhoto: String? = null,
    val employeeName: String? = null,
    val state: String? = null
) : AdapterItem {

    /**
     * Both checks use field-wise data class equality, so any changed field makes the diff treat
     * the row as a different item.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem == this

    override fun areContentsTheSame(newItem: AdapterItem) = newItem == this
}
