/*
 * A FragmentCallback implementation that holds a MainFragNew and declares nothing of its own.
 */
package app.home.main

import com.zallerel.hdf.home.ui.main.MainFragNew

import lib.callback.FragmentCallback

class MainFragHolder(private val fragment: MainFragNew) : FragmentCallback
