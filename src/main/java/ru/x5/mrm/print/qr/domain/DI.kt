/*
 * Koin module that pulls in the QR data module and builds a new PrintBadgeUseCase on each request.
 */
package ru.x5.mrm.print.qr.domain

import org.koin.dsl.module

import ru.x5.print.qr.data.QrRepository
import ru.x5.print.qr.printQrDataModule

val printQrDomainModule = module {
    includes(printQrDataModule)

    factory {
        PrintBadgeUseCase(get<QrRepository>())
    }
}
