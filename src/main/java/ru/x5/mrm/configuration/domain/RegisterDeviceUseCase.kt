/*
 * Registers the device through the repository when the use case is called like a function.
 */
package ru.x5.mrm.configuration.domain

import ru.x5.mrm.configuration.device.DeviceRepository

class RegisterDeviceUseCase(private val repository: DeviceRepository) {
    suspend operator fun invoke() {
        repository.registerDevice()
    }
}
