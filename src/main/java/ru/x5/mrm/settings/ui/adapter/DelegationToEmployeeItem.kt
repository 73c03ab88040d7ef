/*
 * Settings row for delegating to an employee with nullable name, position and photo URL; diff
 * callbacks match rows by id.
 */
package ru.x5.mrm.settings.ui.adapter

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DelegationToEmployeeItem(
    val id: Int,
    val isActive: Boolean,
    val employeeName: String?,
    val employeePosition: String?,
    val employeePhotoUrl: String?,
    val isOnlyRead: Boolean,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is DelegationToEmployeeItem && this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Compares isActive and the employee fields but not isOnlyRead, so a change only there
        // reports equal contents.
        return newItem is DelegationToEmployeeItem && this.isActive == newItem.isActive
                && this.employeeName == newItem.employeeName && this.employeePosition == newItem.employeePosition
                && this.employeePhotoUrl == newItem.employeePhotoUrl
    }
}
