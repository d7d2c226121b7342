package app.control

/** The selected device's state, for the audio and multi-talker screens. */
interface RalraVioStateSource : StateSource
