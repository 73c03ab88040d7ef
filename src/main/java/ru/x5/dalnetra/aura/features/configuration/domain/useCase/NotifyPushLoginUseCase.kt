/*
 * Gets the user's custom id and hands it to the push manager's login hook, logging the id at debug
 * level. All the work runs on the injected dispatcher.
 */
package ru.x5.dalnetra.aura.features.configuration.domain.useCase

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase
import ru.x5.dalnetra.aura.common.push.PushManager

/**
 * После входа передаёт customId пользователя в [PushManager] для регистрации push-токена.
 */
class NotifyPushLoginUseCase(
    private val getUserCustomIdUseCase: GetUserCustomIdUseCase,
    private val pushManager: PushManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * Every message from this class carries the Push.Login tag.
     */
    private val logger = Logger.withTag("Push.Login")

    suspend operator fun invoke() {
        withContext(dispatcher) {
            val customId = getUserCustomIdUseCase()
            logger.d("Логин: триггер регистрации push-токена в UCP (customId=$customId)")
            // Called after logging, with the same customId value that was logged.
            pushManager.onLogin(customId)
        }
    }
}
