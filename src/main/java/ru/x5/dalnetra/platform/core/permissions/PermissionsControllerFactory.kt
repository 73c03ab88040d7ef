package ru.x5.dalnetra.platform.core.permissions

import dev.icerock.moko.permissions.PermissionsController

/**
 * Interface that should be implemented by platform-specific factory to get access to [PermissionsController] in common code
 */
public fun interface PermissionsControllerFactory {
    /**
     * Factory function.
     *
     * @return [PermissionsController] for the given target platform
     */
    public fun createPermissionsController(): PermissionsController
}
