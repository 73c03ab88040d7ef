/*
 * Declares a Koin module that builds the write-off use cases and the detail interactor as
 * factories, so every injection creates a new instance and each get() resolves its argument from
 * the graph by type.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.interactor.WriteOffDetailInteractor
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.interactor.WriteOffDetailInteractorImpl
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase.LoadWriteOffDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase.LoadWriteOffDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase.LoadWriteOffDetailTotalUseCase
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.LoadWriteOffUseCase

val writeOffPresentationModule: Module = module {
    factory {
        LoadWriteOffUseCase(get())
    }

    factory {
        LoadWriteOffDetailPageUseCase(get())
    }

    factory {
        LoadWriteOffDetailNextPageUseCase(get())
    }

    factory {
        LoadWriteOffDetailTotalUseCase(get())
    }

    // The type argument binds this definition under the interface, so consumers must request
    // WriteOffDetailInteractor rather than the implementation class.
    factory<WriteOffDetailInteractor> {
        // Each get() is matched by Koin to the parameter type at that constructor position.
        WriteOffDetailInteractorImpl(get(),get(), get(), get())
    }
}
