package ru.x5.dalnetra.start

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The program's device for each start: Robolectric resets the device after each test and makes the next test's
 * application (whose Koin reads the device once) before any `@Before`, so a second start ran as a phone (demo mode).
 * While a [ProgramDriver] class runs, this sets its store terminal before each application is made.
 */
class ProgramDevice : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (ProgramDriver.running) ProgramDriver.device()
    }
}
