/*
 * Koin module providing the share cafe use case, built anew on each injection around a
 * ShareCafeRepository taken from the container.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.repository.ShareCafeRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.usecase.LoadShareCafeUseCase

internal val shareCafePresentationModule = module {
    factory { LoadShareCafeUseCase(get<ShareCafeRepository>()) }
}
