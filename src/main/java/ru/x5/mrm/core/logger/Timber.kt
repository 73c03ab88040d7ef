/*
 * Facade over timber.log.Timber that hides the library behind one object. Each log level has two
 * overloads: one takes a message lambda, which is built only when at least one tree is planted,
 * and one takes only a throwable, which is forwarded directly. Trees are planted through the
 * DebugTree wrapper.
 */
package ru.x5.mrm.core.logger

object Timber {

    /**
     * With no trees planted, the lambda is never run, so costly message building is skipped.
     */
    fun v(t: Throwable? = null, message: () -> String) {
        if (timber.log.Timber.treeCount > 0)
            timber.log.Timber.v(t, message())
    }

    /**
     * Forwarded without the tree-count check because there is no message to build.
     */
    fun v(t: Throwable?) {
        timber.log.Timber.v(t)
    }

    fun d(t: Throwable? = null, message: () -> String) {
        if (timber.log.Timber.treeCount > 0)
            timber.log.Timber.d(t, message())
    }

    fun d(t: Throwable?) {
        timber.log.Timber.d(t)
    }

    fun i(t: Throwable? = null, message: () -> String) {
        if (timber.log.Timber.treeCount > 0)
            timber.log.Timber.i(t, message())
    }

    fun i(t: Throwable?) {
        timber.log.Timber.i(t)
    }

    fun w(t: Throwable? = null, message: () -> String) {
        if (timber.log.Timber.treeCount > 0)
            timber.log.Timber.w(t, message())
    }

    fun w(t: Throwable?) {
        timber.log.Timber.w(t)
    }

    fun e(t: Throwable? = null, message: () -> String) {
        if (timber.log.Timber.treeCount > 0)
            timber.log.Timber.e(t, message())
    }

    fun e(t: Throwable?) {
        timber.log.Timber.e(t)
    }

    /**
     * Forest dispatches each call to every planted tree.
     */
    fun asTree(): timber.log.Timber.Tree = timber.log.Timber.Forest

    /**
     * A new tree is created on each call, so planting twice logs every message twice.
     */
    fun plant(tree: DebugTree) = timber.log.Timber.plant(tree.get())

    fun tag(tag: String): timber.log.Timber.Tree = timber.log.Timber.tag(tag)

    fun uproot(tree: timber.log.Timber.Tree) = timber.log.Timber.uproot(tree)

    fun uprootAll() = timber.log.Timber.uprootAll()
}
