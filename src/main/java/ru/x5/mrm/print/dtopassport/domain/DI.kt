/*
 * Koin module that includes the data module and builds a new PrintDtoPassportUseCase on each
 * request, resolving its DtoPassportRepository from the graph.
 */
package ru.x5.mrm.print.dtopassport.domain

import org.koin.dsl.module
import ru.x5.mrm.print.dtopassport.data.DtoPassportRepository
import ru.x5.mrm.print.dtopassport.printDtoPassportDataModule

val printDtoPassportDomainModule = module {
    includes(printDtoPassportDataModule)
    factory { PrintDtoPassportUseCase(get<DtoPassportRepository>()) }
}
