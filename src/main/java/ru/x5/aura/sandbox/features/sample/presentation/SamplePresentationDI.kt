/*
 * Koin module for the sample presentation layer; it only includes the sample data module.
 */
package ru.x5.aura.sandbox.features.sample.presentation

import org.koin.dsl.module
import unnamed.sandboxSampleDataModule

val sandboxSamplePresentationModule = module {
    includes(sandboxSampleDataModule)
}
