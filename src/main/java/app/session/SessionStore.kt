package app.session

import app.firmware.FirmwareInteractorCompat

/** What this session knows of the connected device's firmware. */
interface SessionStore : FirmwareInteractorCompat, app.firmware.FirmwareInteractor
