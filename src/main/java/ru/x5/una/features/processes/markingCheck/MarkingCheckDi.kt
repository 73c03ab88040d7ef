/*
 * Combines the data and presentation Koin modules of the marking check into one module, so both
 * can be loaded together.
 */
package ru.x5.una.features.processes.markingCheck

import org.koin.dsl.module
import ru.x5.una.features.processes.markingCheck.data.markingCheckDataModule
import ru.x5.una.kmp.features.processes.markingCheck.presentation.markingCheckPresentationModule

/**
 * Модули компонента проверки маркировки
 */
val markingCheckV2Module = module {
    includes(markingCheckDataModule)
    includes(markingCheckPresentationModule)
}
