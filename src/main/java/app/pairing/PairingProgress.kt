package app.pairing

import app.headset.RogerDevice

/** How far pairing has come, in percent, and the paired devices once it is done. */
class PairingProgress(val percent: Int, val devices: List<RogerDevice>)
