/*
 * Koin module that provides one shared ResourceDelegateImpl built from the injected Context.
 */
package ru.x5.mrm.resources

import android.content.Context
import org.koin.dsl.module

val utilsModule = module(createdAtStart = false) {
    single<ResourceDelegate> { ResourceDelegateImpl(get<Context>()) }
}
