/*
 * Koin module binding OpenFileRepository to OpenFileRepositoryImpl built on the application
 * context.
 */
package ru.x5.dalnetra.aura.common.features.openFile.data

import android.app.Application
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileRepository

val openFileDataModule = module {
    // factory creates a new instance on each injection.
    factory<OpenFileRepositoryImpl> { OpenFileRepositoryImpl(get<Application>().applicationContext) }
        .bind<OpenFileRepository>()
}
