/*
 * A reusable callback that sets flags b and c to true on the settings object it receives.
 */
package app.quatenix.irangardiandroid.ui.home.map

import A4.b_2

internal object MapFragmentGetUserLocation1 : (b_2) -> Unit {
        override fun invoke(settings: b_2) {
            settings.apply {
                b = true
                c = true
            }
        }
    }
