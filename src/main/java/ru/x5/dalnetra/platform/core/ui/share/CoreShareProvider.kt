package ru.x5.dalnetra.platform.core.ui.share

import androidx.core.content.FileProvider

/**
 * Provides a dedicated file provider for sharing so that it doesn't conflict with any other
 * libs/apps.
 *
 * To make it work it has to be added to the Manifest:
 *
 * <provider android:name ="ru.x5.dalnetra.platform.core.ui.share.CoreShareProvider"
 * android:authorities="${applicationId}.core.shareprovider" android:exported="false"
 * android:grantUriPermissions="true"> <meta-data android:name="android.support.FILE_PROVIDER_PATHS"
 * android:resource="@xml/core_file_paths"/> </provider>
 */
public class CoreShareProvider : FileProvider()
