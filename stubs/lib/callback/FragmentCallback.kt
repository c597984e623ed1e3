// Stands in for lib.callback.FragmentCallback, a marker interface of a helper library: its one implementor
// declares no members of it.
package lib.callback

interface FragmentCallback
