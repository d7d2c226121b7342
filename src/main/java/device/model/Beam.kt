package device.model

/**
 * One beam of the table microphone's ring (its position) and whether it is selected, that is active.
 */
class Beam(@JvmField val position: Int, @JvmField var selected: Boolean)
