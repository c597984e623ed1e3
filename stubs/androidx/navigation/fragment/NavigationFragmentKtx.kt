// Stand-in for androidx.navigation:navigation-fragment-ktx (its Fragment.findNavController()
// extension), which no registry here serves; hands on to the served navigation-fragment's
// NavHostFragment.findNavController.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
