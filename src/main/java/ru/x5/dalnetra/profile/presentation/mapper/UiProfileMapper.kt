package ru.x5.dalnetra.profile.presentation.mapper

import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.profile.domain.Profile
import ru.x5.dalnetra.profile.presentation.model.UiProfile

object UiProfileMapper {
    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function. The
     * caller's role is passed on to the info group builder.
     */
    suspend fun Profile.map(userRole: Role): UiProfile {
        // The shift text is worked out once. Its first value fills shiftTitle and its second fills
        // shiftText, which accepts null.
        val shift = getShiftDisplayText(shiftType, todayShiftBegin, todayShiftEnd, true)
        return UiProfile(
            id = id,
            firstName = firstName,
            lastName = lastName,
            position = position,
            personnelNumber = personnelNumber,
            account = account,
            photoUrl = photo,
            shiftType = shiftType,
            departments = departments,
            shiftTitle = shift.first,
            shiftText = shift.second,
            infoList = createInfoGroupList(profile = this, userRole = userRole),
            inStore = inStore,
        )
    }
}
