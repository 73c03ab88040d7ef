/*
 * Fetches the current external-system tokens through a use case and re-wraps the outcome as a
 * Result, keeping the failure cause when one exists.
 */
package ru.x5.aura.support.features.aichat.domain

import ru.x5.aura.support.features.aichat.domain.model.ExternalSystemTokensDomainModel
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentTokensUseCase

class WebViewInteractor(
    private val getCurrentTokensUseCase: GetCurrentTokensUseCase
) {

    suspend fun getTokens(): Result<ExternalSystemTokensDomainModel> {
        val tokens = getCurrentTokensUseCase.invoke()
        val tokensResult = tokens.getOrNull()
        return if (tokens.isSuccess) {
            // a successful result is expected to carry a value
            tokensResult!!.let {
                Result.success(it)
            } ?: Result.failure(EmptyTokens())
        } else {
            // A failure keeps its original exception, and a generic Exception is used only when
            // the failure carries none.
            Result.failure(tokens.exceptionOrNull() ?: Exception("null exception in bind method"))
        }
    }
}
