/*
 * Declares a Koin module with a scope tied to PlaygroundViewModel that registers no definitions.
 */
package ru.x5.una.playground.presentation

import org.koin.dsl.module

import ru.x5.una.playground.presentation.screen.PlaygroundViewModel

val playgroundPresentationModule = module {
    scope<PlaygroundViewModel> {

    }
}
