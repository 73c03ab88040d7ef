/*
 * Domain employee record holding today's shift and a customId derived from the username.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.model

import kotlin.text.substringBefore

@Deprecated("")
data class Employee(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photo: String?,
    val position: String?,
    val phoneNumber: String?,
    val personNumber: String?,
    val departmentIds: List<Int>,
    val inStore: Boolean,
    val isActive: Boolean,
    val todayShift: TodayShift?,
    val isTemporary: Boolean = false
) {
    /**
     * This is computed once at construction: "AB@CD" gives "ab", and a username with no @ is kept
     * whole, only lowercased.
     */
    val customId = username.lowercase().substringBefore("@")
}
