/*
 * Holds the data for one employee profile row in a list adapter and tells the diffing code how to
 * compare two such rows: identity by type only, content by full field equality.
 */
package ru.x5.mrm.core.adapter.localDelegates.profile

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.model.Margins

data class ProfileEmployeeItem(
    val firstName: String,
    val secondName: String,
    val position: String,
    val account: String,
    val photoUrl: String?,
    val placeHolder: Drawable,
    val departments: List<DepartmentItem>,
    val employeeScreen: Boolean,
    val shiftType: EmployeeShiftType,
    val iconShift: Drawable?,
    val shiftColor: Int,
    val beginShift: String?,
    val endShift: String?,
    @Deprecated(message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tasks.example/space/17096/boards/card/2751464")
    val areShiftsEnabled: Boolean,
    val margins: Margins? = null,
) : AdapterItem {

    /**
     * Any two ProfileEmployeeItem instances count as the same row whatever their fields, so only
     * areContentsTheSame tells them apart.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is ProfileEmployeeItem

    /**
     * Relies on data-class equality over every constructor field, Drawables and margins included,
     * so a changed photo URL or shift time marks the content as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is ProfileEmployeeItem && newItem == this
}
