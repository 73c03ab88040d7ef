/*
 * Suspends until the user info flow first emits, then returns that value's primary person number;
 * returns null if the flow completes empty or holds null.
 */
package ru.x5.dalnetra.reporting.data.common

import kotlinx.coroutines.flow.firstOrNull
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

class UserInfoProvider(
    private val userInfoFlowStorage: UserInfoFlowStorage
) {


    suspend fun getPrimaryPersonNumber(): String? {
        val userInfo = userInfoFlowStorage.flow.firstOrNull()
        return userInfo?.primaryPersonNumber
    }

}
