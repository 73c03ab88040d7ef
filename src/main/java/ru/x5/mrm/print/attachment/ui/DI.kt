/*
 * Koin module for the print attachment screen. It pulls in the domain module, then declares one
 * state manager, interactor and pair of printer repositories inside the "printAttachment" scope.
 * Each scope instance gets its own copies.
 */
package ru.x5.mrm.print.attachment.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.print.attachment.domain.printAttachmentDomainModule
import ru.x5.mrm.printPriceTag.attachment.domain.PrintAttachmentInteractor
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.data.PrinterListRepository

val printAttachmentModule = module {
    includes(printAttachmentDomainModule)

    // These definitions resolve only through an open scope with this qualifier, and each lives
    // until that scope is closed.
    scope(named("printAttachment")) {
        scoped { PrintAttachmentStateManager() }

        // The two printer repositories come from this same scope. AttachmentRepository is not
        // declared here, so it must resolve from the root or an included module.
        scoped {
            PrintAttachmentInteractor(
                get<PrintSettingsRepository>(),
                get<PrinterListRepository>(),
                get<AttachmentRepository>()
            )
        }

        scoped {
            PrinterListRepository(
                get<GkKtorApi>(),
                get<PrinterDao>(),
                get<RetailConfigProvider>(),
            )
        }

        scoped {
            PrintSettingsRepository(
                get<SettingsDao>()
            )
        }
    }
}
