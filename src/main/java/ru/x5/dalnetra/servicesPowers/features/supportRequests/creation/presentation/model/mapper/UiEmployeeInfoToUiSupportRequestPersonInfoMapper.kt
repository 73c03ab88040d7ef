/*
 * Narrows UiEmployeeInfo to a UiSupportRequestPersonInfo that carries only the first name, last
 * name and personnel number, passed by position as the second to fourth arguments; every other
 * slot, including the first, is null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiEmployeeInfo

internal object UiEmployeeInfoToUiSupportRequestPersonInfoMapper {

    operator fun invoke(uiEmployeeInfo: UiEmployeeInfo): UiSupportRequestPersonInfo {
        return UiSupportRequestPersonInfo(
            null,
            uiEmployeeInfo.firstName,
            uiEmployeeInfo.lastName,
            uiEmployeeInfo.personNumber,
            null,
            null,
            null,
            null,
            null
        )
    }
}
