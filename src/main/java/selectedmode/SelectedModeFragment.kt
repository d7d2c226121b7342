package selectedmode

import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R

/** The panel of the mode the microphone holds on its own (headset mode), given as SELECTED_DEVICE_MODE. */
class SelectedModeFragment : BaseFragment(R.layout.fragment_selected_mode)
