/*
 * Task kinds a list item can have, ending with an UNKNOWN entry.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.domain.model

enum class TaskGkType {
    FRESH_CONTROL,
    FROB_CONTROL,
    PRINT_PRICE,
    CHECK_MARKABLE_CIS,
    CHECK_MARKABLESTATUS_REPORT,
    UNKNOWN
}
