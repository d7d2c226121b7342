/*
 * Fills the About screen: it sets the toolbar title, shows a fixed calendar date in the device
 * locale's short date style, and fills the app info line from a format string and a fixed version
 * text.
 */
package com.galvemex.roger.myrogermic.ui.about

import android.view.View
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentAboutBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class AboutFragment : BaseFragment(R.layout.fragment_about) {
    private val binding by FragmentBindingDelegate(FragmentAboutBinding::bind)


    override fun onViewCreated(view: View) {

        val localDate = LocalDate.of(2023, Month.MAY, 2)

        // FormatStyle.SHORT uses the locale's compact pattern, so the same date reads differently
        // per locale, for example month first in US English.
        val formatter = DateTimeFormatter.ofLocalizedDate(
            FormatStyle.SHORT
            )
        val date = localDate.format(formatter)

        mainActivity.setToolbarTitle(R.string.SETTINGS_ABOUT_SCREEN_TITLE, 1)

        binding.date.text = date
        binding.appInfo.text = requireContext().getString(
            R.string.SETTINGS_ABOUT_SCREEN_VERSION_FORMAT,
            "1.0.3"
        )

    }

}
