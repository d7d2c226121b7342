package app.repository

import domain.DeviceActions

/** The device settings a custom mode is saved through. */
interface SettingsRepository : DeviceActions
