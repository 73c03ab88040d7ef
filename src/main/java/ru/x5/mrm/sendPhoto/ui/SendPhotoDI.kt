/*
 * Koin module that includes the domain module and creates one SendPhotoStateManager per
 * "SEND_PHOTO" scope, resolving its dependency with get().
 */
package ru.x5.mrm.sendPhoto.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.sendPhoto.domain.sendPhotoDomainModule
import ru.x5.mrm.sendPhoto.ui.sendPhoto.SendPhotoStateManager

val sendPhotoModule = module {
    includes(sendPhotoDomainModule)

    scope(named("SEND_PHOTO")) {
        scoped<SendPhotoStateManager> {
            SendPhotoStateManager(
                get(),
            )
        }
    }
}
