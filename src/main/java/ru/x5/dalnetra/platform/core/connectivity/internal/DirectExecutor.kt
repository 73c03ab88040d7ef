package ru.x5.dalnetra.platform.core.connectivity.internal

import java.util.concurrent.Executor

/** Runs each DNS callback on the thread that delivers it. */
internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
