// Stands in for PermissionsDispatcher's permissions.dispatcher.PermissionRequest under its obfuscated names p.a.b
// and p.a.b_2: aliases of the served interface.
package p.a

typealias b = permissions.dispatcher.PermissionRequest
typealias b_2 = permissions.dispatcher.PermissionRequest
