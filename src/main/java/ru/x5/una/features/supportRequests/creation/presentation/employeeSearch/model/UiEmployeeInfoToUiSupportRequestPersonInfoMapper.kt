/*
 * Converts a chosen employee into the support request person model, filling only two of the nine
 * constructor arguments.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model

import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo

internal object UiEmployeeInfoToUiSupportRequestPersonInfoMapper : (UiEmployeeInfo) -> UiSupportRequestPersonInfo {
    /**
     * Arguments are positional: the full name goes third and the person number fourth, with null
     * in every other slot. Any change to the constructor's parameter order must be mirrored here.
     */
    override fun invoke(uiEmployeeInfo: UiEmployeeInfo): UiSupportRequestPersonInfo =
        UiSupportRequestPersonInfo(
            null,
            null,
            uiEmployeeInfo.fullName,
            uiEmployeeInfo.personNumber,
            null,
            null,
            null,
            null,
            null,
        )
}
