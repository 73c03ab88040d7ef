package ru.x5.mrm.resources

import ru.x5.dalnetra.platform.core.utils.unsafeLazy

/**
 * Lazy value for code that runs on the main thread only: it takes no lock.
 */
fun <T> mainLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
