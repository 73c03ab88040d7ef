/*
 * Contract for fetching a configuration object by its Kotlin class.
 */
package ru.x5.mrm.core.provider.retailConfigProvider

import kotlin.reflect.KClass

interface RetailConfigProvider{
    fun <T : Any>getConfig(configClass: KClass<T>): T
}
