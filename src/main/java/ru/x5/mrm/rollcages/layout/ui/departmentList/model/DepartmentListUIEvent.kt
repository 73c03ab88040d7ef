/*
 * Closed set of inputs the department list screen can send: Init, back and scan clicks, a tapped
 * department with its id and name, and a scanned UiBarcode.
 */
package ru.x5.mrm.rollcages.layout.ui.departmentList.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class DepartmentListUIEvent {
    data object Init : DepartmentListUIEvent()
    data object BackClick : DepartmentListUIEvent()
    data object ScanClick : DepartmentListUIEvent()

    class DepartmentClick(
        val departmentId: Int,
        val departmentName: String
    ) : DepartmentListUIEvent()

    class ScanResult(val barcode: UiBarcode) : DepartmentListUIEvent()
}
