package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module

import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.repository.RtoCompleteDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.usecase.LoadRtoCompletePageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.repository.RtoCompleteRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.usecase.LoadRtoCompleteUseCase

/**
 * Модуль DI для уровня Presentation компонента "RTO коплита Кафе".
 */
val cafeRtoCompletePresentationModule = module {

    // UseCase для загрузки виджета RTO коплита
    factory<LoadRtoCompleteUseCase> { LoadRtoCompleteUseCase(get<RtoCompleteRepository>()) }

    // UseCase для загрузки детальной страницы RTO коплита
    factory<LoadRtoCompletePageUseCase> { LoadRtoCompletePageUseCase(get<RtoCompleteDetailRepository>()) }
}
