package ru.x5.dalnetra.platform.core.utils

/** A lazy value without locking: for values read and made on one thread only. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
