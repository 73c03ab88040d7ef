/*
 * Checks the exclusivity rules passed as the context of launch and async. A rule built on a shared
 * job reference either cancels the job it holds and records the new one (eager), or hands back the
 * still-running job without starting the new block (lazy). runCurrent follows each launch so the
 * started coroutines reach their suspension before job states are read.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchRulesTest {

    @Test
    fun `an eager rule replaces the running job, a lazy rule keeps it`() = runTest {
        val eagerRef = jobReference()
        val first = backgroundScope.launch(eagerlyExclusive(eagerRef)) { awaitCancellation() }
        runCurrent()
        val second = backgroundScope.launch(eagerlyExclusive(eagerRef)) { awaitCancellation() }
        runCurrent()
        assertTrue(first.isCancelled)
        assertTrue(second.isActive)
        assertSame(second, eagerRef.getCurrent())

        val lazyRef = jobReference()
        val running = backgroundScope.launch(lazilyExclusive(lazyRef)) { awaitCancellation() }
        runCurrent()
        val refused = backgroundScope.launch(lazilyExclusive(lazyRef)) { error("must not run") }
        runCurrent()
        assertSame("the lazy rule hands back the job still running", running, refused)
        assertTrue(running.isActive)

        // Once the kept job is cancelled, the lazy rule lets the next launch start as a fresh,
        // active job.
        running.cancel()
        runCurrent()
        val next = backgroundScope.launch(lazilyExclusive(lazyRef)) { awaitCancellation() }
        runCurrent()
        assertTrue(next !== running && next.isActive)
    }

    @Test
    fun `async under a rule gives the value of the job it keeps`() = runTest {
        val ref = asyncReference<Int>()
        val gate = CompletableDeferred<Unit>()
        // The first block waits on the gate, so it is still running when the second async is asked
        // for; the second hands back the first's result, and both give 1.
        val first = backgroundScope.async(lazilyExclusive(ref)) { gate.await(); 1 }
        val second = backgroundScope.async(lazilyExclusive(ref)) { 2 }
        gate.complete(Unit)
        assertEquals(1, first.await())
        assertEquals(1, second.await())
    }
}
