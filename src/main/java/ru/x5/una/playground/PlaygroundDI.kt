/*
 * Declares a Koin module with no definitions registered in it.
 */
package ru.x5.una.playground

import org.koin.dsl.module

internal val playgroundModule = module {
  }
