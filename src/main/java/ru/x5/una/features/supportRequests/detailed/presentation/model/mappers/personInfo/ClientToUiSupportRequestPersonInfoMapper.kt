/*
 * Maps a detailed request's client to the on-screen person info; the object is itself the mapping
 * function, so it can be passed wherever such a mapper is expected.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.personInfo

import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed

internal object ClientToUiSupportRequestPersonInfoMapper :
    (SupportRequestDetailed.Client) -> UiSupportRequestPersonInfo {

    override fun invoke(client: SupportRequestDetailed.Client): UiSupportRequestPersonInfo {
        // Only displayName is carried over, and it goes into lastName; every other field keeps its
        // default.
        return UiSupportRequestPersonInfo(
            lastName = client.displayName
        )
    }
}
