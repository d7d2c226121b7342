package pointingmode

import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R

/** The pointing mode's panel on the home screen. */
class PointingModeFragment : BaseFragment(R.layout.fragment_pointing_mode)
