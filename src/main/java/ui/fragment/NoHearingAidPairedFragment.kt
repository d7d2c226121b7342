package ui.fragment

/** The home screen's panel while no hearing aid is paired to the microphone. */
class NoHearingAidPairedFragment : BaseHiltFragment()
