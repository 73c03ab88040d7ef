/*
 * Serves the header's user data from two sources. The user info stream comes straight from
 * storage. The unread count is fetched on each call: the custom id is first obtained from the
 * employees repository and then sent as a header. Nothing is cached here.
 */
package ru.x5.dalnetra.aura.features.reMain.header.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCountResponse
import ru.x5.dalnetra.aura.features.reMain.header.domain.repository.UserRepository

/**
 * The signed-in user from the user info storage; the count of new notifications from the Aura
 * notifications service, asked for the user's custom id.
 */
class UserRepositoryImpl(
    private val userInfoFlowStorage: UserInfoFlowStorage,
    private val httpClient: HttpClient,
    private val employeesRepository: EmployeesRepository,
) : UserRepository {

    /**
     * Returns the storage's own flow; its value may be null.
     */
    override fun observeUserInfo(): StateFlow<UserInfo?> = userInfoFlowStorage.flow

    override suspend fun getNewNotificationsCount(): Int {
        // Fetched again on every call before the request; an exception here or in the HTTP call
        // propagates to the caller.
        val customId = employeesRepository.getUserCustomId()
        return httpClient.get("/aura-emp/internal/v2/notifications/count/") {
            header("custom_id", customId)
        }.body<NotificationsCountResponse>().unread
    }
}
