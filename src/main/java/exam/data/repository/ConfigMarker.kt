/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package exam.data.repository

interface ConfigMarker
