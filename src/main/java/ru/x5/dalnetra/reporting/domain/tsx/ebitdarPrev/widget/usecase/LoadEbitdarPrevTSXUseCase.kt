/*
 * Loads the widget block data by delegating to the repository's getWidget; here the repository is
 * a public property, unlike in the detail use cases.
 */
package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.repository.EbitdarPrevTSXRepository

class LoadEbitdarPrevTSXUseCase(val repository: EbitdarPrevTSXRepository) {
    suspend operator fun invoke(): EbitdarPrevTSXModel = repository.getWidget()
}
