/*
 * Groups six nullable read-only values into one object: a fragment manager, saved states, a
 * callback, a tag, a state and a lifecycle owner.
 */
package app.quatenix.irangardiandroid.ui.home

import android.util.SparseArray

import androidx.fragment.app.k0_2
import androidx.lifecycle.D_2

import kotlin.jvm.internal.q
import kotlin.jvm.internal.s_2

import y3.j

class FragmentStateHolder(
    val fragmentManager: k0_2?,
    val savedStates: SparseArray<*>?,
    val callback: s_2?,
    val tag: String?,
    val state: q?,
    val lifecycleOwner: D_2?
) : j
