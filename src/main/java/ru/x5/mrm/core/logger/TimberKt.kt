/*
 * Inline extensions for any Timber.Tree, such as one returned by tag(). They build the message
 * only when a tree is planted, and log applies the same check to a whole block.
 */
package ru.x5.mrm.core.logger

inline fun timber.log.Timber.Tree.v(t: Throwable? = null, message: () -> String) {
    if (timber.log.Timber.treeCount > 0)
        this.v(t, message())
}

inline fun timber.log.Timber.Tree.d(t: Throwable? = null, message: () -> String) {
    if (timber.log.Timber.treeCount > 0)
        this.d(t, message())
}

inline fun timber.log.Timber.Tree.i(t: Throwable? = null, message: () -> String) {
    if (timber.log.Timber.treeCount > 0)
        this.i(t, message())
}

inline fun timber.log.Timber.Tree.w(t: Throwable? = null, message: () -> String) {
    if (timber.log.Timber.treeCount > 0)
        this.w(t, message())
}

inline fun timber.log.Timber.Tree.e(t: Throwable? = null, message: () -> String) {
    if (timber.log.Timber.treeCount > 0)
        this.e(t, message())
}

/**
 * Skips the block's setup work entirely when nothing is planted.
 */
inline fun log(block: () -> Unit) {
    if (timber.log.Timber.treeCount > 0)
        block()
}
