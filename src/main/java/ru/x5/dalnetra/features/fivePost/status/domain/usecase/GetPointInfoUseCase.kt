/*
 * Returns the repository's point info Flow without collecting it, so this call itself does not
 * suspend.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class GetPointInfoUseCase(
    private val repository: StatusRepository
) {
    operator fun invoke() = repository.getPointInfo()
}
