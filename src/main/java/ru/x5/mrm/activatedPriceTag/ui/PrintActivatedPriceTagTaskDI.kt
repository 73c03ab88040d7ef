/*
 * Bundles the domain module with a state manager scoped to "TASK", so every lookup within one such
 * scope shares a single manager instance.
 */
package ru.x5.mrm.activatedPriceTag.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.activatedPriceTag.domain.getPrintedActivatedPriceTagDomainModule

/**
 * Модуль с зависимостями для печати активированных ценников
 */
val activatePriceTagModule = module {
    includes(getPrintedActivatedPriceTagDomainModule())

    scope(named("TASK")) {
        scopedOf(::PrintActivatedPriceTagTaskStateManager)
    }
}
