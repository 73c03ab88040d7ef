/*
 * Turns a stored UserInfo into the domain Profile. The id and the three name parts are copied as
 * they are, and the stored photo value becomes photoUrl.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.data.mapper

import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.model.Profile

/**
 * Being a function object, it can be passed anywhere a (UserInfo) -> Profile is expected, as well
 * as called directly.
 */
internal object ProfileMapper : (UserInfo) -> Profile {
    override fun invoke(userInfo: UserInfo) =
        Profile(
            id = userInfo.id,
            firstName = userInfo.firstName,
            lastName = userInfo.lastName,
            middleName = userInfo.middleName,
            photoUrl = userInfo.photo,
        )
}
