/*
 * Registers Koin bindings for the bakery photo task screen, usable only inside a scope tied to
 * DefaultBakeryPhotoTaskComponent. Each use case gets the BakeryPhotoTaskRepository that Koin
 * resolves, and the photo mapper gets a FileInfoPlatform.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.ChangeStatusBakerTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.DownloadPdfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.GetSapIdUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.GetTaskDetailsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.SendBakerPhotoUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.DefaultBakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.mapper.PhotoPathToUiPhotoMapper

val bakeryPhotoTaskPresentationModule = module {
    // These definitions resolve only from a scope opened for DefaultBakeryPhotoTaskComponent;
    // scoped instances are shared within that scope and dropped when it closes.
    scope<DefaultBakeryPhotoTaskComponent> {
        // Bound under the FileProvider type, so a get<FileProvider>() in this scope returns this
        // FileProviderPlatform.
        scoped<FileProvider> {
            FileProviderPlatform()
        }
        scoped { SendBakerPhotoUseCase(get<BakeryPhotoTaskRepository>()) }
        scoped { ChangeStatusBakerTaskUseCase(get<BakeryPhotoTaskRepository>()) }
        scoped { GetSapIdUseCase(get<BakeryPhotoTaskRepository>()) }
        scoped { GetTaskDetailsUseCase(get<BakeryPhotoTaskRepository>()) }
        scoped { DownloadPdfUseCase(get<BakeryPhotoTaskRepository>()) }
        // Unlike scoped, factory builds a new mapper on every get, even within one scope.
        factory { PhotoPathToUiPhotoMapper(get<FileInfoPlatform>()) }
    }

}
