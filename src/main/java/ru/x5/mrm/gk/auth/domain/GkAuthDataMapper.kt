/*
 * Function object that builds GkAuthData from a GkAuthResponse by taking the value of each token
 * and copying the user name.
 */
package ru.x5.mrm.gk.auth.domain

import ru.x5.mrm.gk.auth.data.GkAuthResponse

internal object GkAuthDataMapper : (GkAuthResponse) -> GkAuthData {
    override fun invoke(response: GkAuthResponse) =
        GkAuthData(
            response.accessToken.value,
            response.refreshToken.value,
            response.userName,
        )
}
