package app.repository

/**
 * Marker type naming the profession source.
 */
interface ProfessionApi {
}
