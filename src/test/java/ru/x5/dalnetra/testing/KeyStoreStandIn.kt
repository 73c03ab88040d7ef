package ru.x5.dalnetra.testing

import keystore.standin.AndroidKeyStoreStandIn
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Registers the `AndroidKeyStore` stand-in (stubs/androidkeystore), with no keys, before each test sets up its
 * application, so that the app's encrypted stores (data stores, the database's passphrase, the Una files) work from
 * the application's start as on a device. Registered in
 * `META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin`.
 */
class KeyStoreStandIn : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AndroidKeyStoreStandIn.install()
}
