package ru.x5.dalnetra.testing

import backend.standin.BackendStandIn
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Trusts the backend stand-in's certificate before each test sets up its application, so that
 * the TLS clients of every test (the first made in the process keeps its trust store) know it,
 * in whatever order the test classes run in one JVM. Registered in
 * `META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin`.
 */
class BackendTrust : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // a test that uses no stand-in does not depend on it: a stand-in that can't make its
        // certificate fails with the reason when it starts
        runCatching { BackendStandIn.trustCertificate() }
    }
}
