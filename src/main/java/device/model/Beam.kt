package device.model

/**
 * One beam of the table microphone's ring (its position) and whether it is selected, that is active.
 */
class Beam(@JvmField val id: Int, @JvmField var selected: Boolean)
