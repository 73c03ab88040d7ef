/*
 * Builds a UserContextSnapshot from the stored user and store. It returns null when no user is
 * stored. Without a store, only the store fields are null.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

/**
 * Читает текущего пользователя и его магазин из хранилищ.
 */
class StorageUserContextProvider(
    private val userInfoFlowStorage: UserInfoFlowStorage,
    private val storeInfoStorage: StoreInfoStorage,
) : UserContextProvider {

    override suspend fun read(): UserContextSnapshot? {
        val user = userInfoFlowStorage.getOrNull() ?: return null
        val store = storeInfoStorage.get()
        // Parts are trimmed, blanks dropped, joined by spaces: " Smith ", "Ann", " " gives "Smith
        // Ann"; all blank gives null.
        val fullName = listOfNotNull(
            user.lastName,
            user.firstName,
            user.middleName,
        ).map { it.trim() }
            .filter { it.isNotBlank() }
            .joinToString(separator = " ")
            .ifEmpty { null }
        return UserContextSnapshot(
            id = user.id,
            username = user.username,
            personNumber = user.employeeNumber,
            position = user.position,
            roleId = user.role?.code,
            fullName = fullName,
            storeId = store?.id,
            storeSapCode = store?.sapCode,
            storeCommercialNetwork = store?.commercialNetwork,
            storeName = store?.name,
        )
    }
}
