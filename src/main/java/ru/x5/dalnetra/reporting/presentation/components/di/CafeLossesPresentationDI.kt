package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module

import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.repository.CafeLossesDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.usecase.LoadCafeLossesPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.repository.CafeLossesRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.usecase.LoadCafeLossesUseCase

/**
 * Модуль DI для уровня Presentation компонента "Потери в Кафе".
 * Регистрирует UseCase'ы.
 */
val cafeLossesPresentationModule = module {

    // UseCase для загрузки виджета
    factory<LoadCafeLossesUseCase> { LoadCafeLossesUseCase(get<CafeLossesRepository>()) }

    // UseCase для загрузки детальной страницы
    factory<LoadCafeLossesPageUseCase> { LoadCafeLossesPageUseCase(get<CafeLossesDetailRepository>()) }
}
