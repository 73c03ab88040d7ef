/*
 * Supplies values that the web bridge exposes: a platform name and the current employee as JSON.
 * getUserCurrentJson calls the use case, maps the Employee through toDto into WebPortalUserDto and
 * encodes it with the given Json.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.platform

private const val MOBILE_TYPE_ANDROID = "Android"
private const val MOBILE_TYPE_IOS = "iOS"

/**
 * Every platform type other than IOS reports "Android".
 */
public fun currentMobileType(): String = when (platform.type) {
    PlatformType.IOS -> MOBILE_TYPE_IOS
    else -> MOBILE_TYPE_ANDROID
}

/**
 * Copies six fields one to one.
 */
private fun Employee.toDto(): WebPortalUserDto = WebPortalUserDto(
    id = id,
    username = username,
    firstName = firstName,
    lastName = lastName,
    middleName = middleName,
    position = position,
)

/**
 * Загружает текущего пользователя и сериализует в JSON.
 *
 * Если сотрудник не определён или произошла ошибка — возвращает пустую строку.
 */
public suspend fun getUserCurrentJson(
    getUserEmployeeUseCase: GetUserEmployeeUseCase,
    json: Json = Json.Default,
): String {
    // onFailure rethrows CancellationException so the calling coroutine still cancels; other
    // errors from the use case or encoding fall back to "".
    return runCatching {
        val employee = getUserEmployeeUseCase()
        json.encodeToString(WebPortalUserDto.serializer(), employee.toDto())
    }.onFailure { if (it is CancellationException) throw it }.getOrDefault("")
}
